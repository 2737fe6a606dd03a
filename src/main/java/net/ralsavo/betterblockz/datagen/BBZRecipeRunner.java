/*
 * Plugs BBZRecipeProvider into data generation: given the pack output and a registry lookup
 * future, the superclass waits for the lookup and then calls createRecipeProvider to build the
 * recipes.
 */
package net.ralsavo.betterblockz.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;

public class BBZRecipeRunner extends RecipeProvider.Runner {

   
	public BBZRecipeRunner(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        super(output, registries);
    }

    @Override
    protected RecipeProvider createRecipeProvider(HolderLookup.Provider registries, RecipeOutput output) {
        return new BBZRecipeProvider(registries, output);
    }

    @Override
    public String getName() {
        // Label the data generator uses for this provider.
        return "BetterBlockZ Recipes";
    }
}
