// Stand-in for the host (Minecraft): builds a one-ingredient recipe (here the stonecutter's).
package net.minecraft.data.recipes;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonObject;

import net.minecraft.advancements.Criterion;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class SingleItemRecipeBuilder implements RecipeBuilder {
    private final String type;
    private final Ingredient ingredient;
    private final Item result;
    private final int count;
    private final Map<String, Criterion> criteria = new LinkedHashMap<>();

    private SingleItemRecipeBuilder(String type, Ingredient ingredient, ItemLike result, int count) {
        this.type = type;
        this.ingredient = ingredient;
        this.result = result.asItem();
        this.count = count;
    }

    /** The category only places the recipe in the recipe book; stonecutter recipes carry none. */
    public static SingleItemRecipeBuilder stonecutting(Ingredient ingredient, RecipeCategory category, ItemLike result) {
        return new SingleItemRecipeBuilder("minecraft:stonecutting", ingredient, result, 1);
    }

    public SingleItemRecipeBuilder unlockedBy(String name, Criterion criterion) {
        criteria.put(name, criterion);
        return this;
    }

    @Override
    public Item getResult() {
        return result;
    }

    @Override
    public void save(RecipeOutput output, ResourceLocation id) {
        RecipeBuilder.checkUnlockable(criteria, id);
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        json.add("ingredient", RecipeBuilder.ingredientJson(ingredient, id));
        json.add("result", RecipeBuilder.resultJson(result, count));
        output.accept(id, json);
    }
}
