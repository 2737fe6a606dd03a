// Stand-in for the host (Minecraft): receives each recipe a RecipeProvider builds.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

public interface RecipeOutput {
    /** Host-side form: the recipe id and its JSON. */
    void accept(ResourceLocation id, JsonObject recipe);
}
