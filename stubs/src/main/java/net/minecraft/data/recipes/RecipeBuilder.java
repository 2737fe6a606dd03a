// Stand-in for the host (Minecraft): what the recipe builders share: ids, result and ingredient JSON.
package net.minecraft.data.recipes;


import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public interface RecipeBuilder {
    Item getResult();

    void save(RecipeOutput output, ResourceLocation id);

    /** Saved under the result item's id. */
    default void save(RecipeOutput output) {
        save(output, itemId(getResult()));
    }

    /** An id without ':' is in the "minecraft" namespace. */
    default void save(RecipeOutput output, String id) {
        // Minecraft also throws when this id equals the result's default id; this stub accepts it.
        save(output, ResourceLocation.parse(id));
    }

    /** Host-side. */
    static ResourceLocation itemId(Item item) {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(item);
        if (id == null) {
            throw new IllegalStateException("Unregistered item " + item);
        }
        return id;
    }

    /** Host-side: {"tag": id}, {"item": id}, or an array of item forms for several items. */
    static JsonElement ingredientJson(Ingredient ingredient, ResourceLocation recipeId) {
        TagKey<Item> tag = ingredient.getTag();
        if (tag != null) {
            JsonObject json = new JsonObject();
            json.addProperty("tag", tag.location().toString());
            return json;
        }
        ItemStack[] stacks = ingredient.getItems();
        if (stacks.length == 0) {
            throw new IllegalStateException("Empty ingredient in recipe " + recipeId);
        }
        JsonArray array = new JsonArray();
        for (ItemStack stack : stacks) {
            JsonObject json = new JsonObject();
            json.addProperty("item", itemId(stack.getItem()).toString());
            array.add(json);
        }
        return array.size() == 1 ? array.get(0) : array;
    }

    /** Host-side. */
    static JsonObject resultJson(Item item, int count) {
        JsonObject json = new JsonObject();
        json.addProperty("count", count);
        json.addProperty("id", itemId(item).toString());
        return json;
    }
}
