// Stand-in for the host (Minecraft): collects a mod's recipes and writes data/<ns>/recipe/<path>.json.
package net.minecraft.data.recipes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonObject;

import net.minecraft.advancements.Criterion;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeProvider implements DataProvider {
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registries;

    public RecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        this.output = output;
        this.registries = registries;
    }

    protected abstract void buildRecipes(RecipeOutput recipeOutput);

    protected static Criterion has(ItemLike item) {
        return new Criterion("item " + RecipeBuilder.itemId(item.asItem()));
    }

    protected static Criterion has(TagKey<Item> tag) {
        return new Criterion("tag " + tag.location());
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        registries.join();
        Map<ResourceLocation, JsonObject> recipes = new LinkedHashMap<>();
        buildRecipes((id, recipe) -> {
            if (recipes.putIfAbsent(id, recipe) != null) {
                throw new IllegalStateException("Duplicate recipe " + id);
            }
        });
        // Only the recipe files are written here; the game's provider also writes an unlock
        // advancement for each recipe.
        recipes.forEach((id, recipe) -> DataProvider.saveStable(cache, recipe, output.getOutputFolder()
                .resolve("data/" + id.getNamespace() + "/recipe/" + id.getPath() + ".json")));
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public String getName() {
        return "Recipes";
    }
}
