// Stand-in for the host (Minecraft): builds a one-ingredient recipe (here the stonecutter's).
package net.minecraft.data.recipes;


import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class SingleItemRecipeBuilder extends AbstractRecipeBuilder<SingleItemRecipeBuilder> {
    private final String type;
    private final Ingredient ingredient;

    private SingleItemRecipeBuilder(String type, Ingredient ingredient, ItemLike result, int count) {
        super(result, count);
        this.type = type;
        this.ingredient = ingredient;
    }

    /** The category only places the recipe in the recipe book; stonecutter recipes carry none. */
    public static SingleItemRecipeBuilder stonecutting(Ingredient ingredient, RecipeCategory category, ItemLike result) {
        return new SingleItemRecipeBuilder("minecraft:stonecutting", ingredient, result, 1);
    }

    @Override
    public void save(RecipeOutput output, ResourceLocation id) {
        checkUnlockable(id);
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        json.add("ingredient", RecipeBuilder.ingredientJson(ingredient, id));
        json.add("result", RecipeBuilder.resultJson(result, count));
        output.accept(id, json);
    }
}
