// Stand-in for the host (Minecraft): builds a shaped crafting recipe and checks its pattern against its key.
package net.minecraft.data.recipes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class ShapedRecipeBuilder extends AbstractRecipeBuilder<ShapedRecipeBuilder> {
    private final RecipeCategory category;
    private final List<String> rows = new ArrayList<>();
    private final Map<Character, Ingredient> key = new LinkedHashMap<>();

    private ShapedRecipeBuilder(RecipeCategory category, ItemLike result, int count) {
        super(result, count);
        this.category = category;
    }

    public static ShapedRecipeBuilder shaped(RecipeCategory category, ItemLike result) {
        return new ShapedRecipeBuilder(category, result, 1);
    }

    public static ShapedRecipeBuilder shaped(RecipeCategory category, ItemLike result, int count) {
        return new ShapedRecipeBuilder(category, result, count);
    }

    public ShapedRecipeBuilder define(Character symbol, TagKey<Item> tag) {
        return define(symbol, Ingredient.of(tag));
    }

    public ShapedRecipeBuilder define(Character symbol, ItemLike item) {
        return define(symbol, Ingredient.of(item));
    }

    /**
     * Redefining a symbol, or defining the space, just overwrites or adds here; the game's builder
     * throws for both.
     */
    public ShapedRecipeBuilder define(Character symbol, Ingredient ingredient) {
        key.put(symbol, ingredient);
        return this;
    }

    public ShapedRecipeBuilder pattern(String row) {
        rows.add(row);
        return this;
    }

    @Override
    public void save(RecipeOutput output, ResourceLocation id) {
        validate(id);
        JsonObject keyJson = new JsonObject();
        key.forEach((symbol, ingredient) ->
                keyJson.add(String.valueOf(symbol), RecipeBuilder.ingredientJson(ingredient, id)));
        JsonArray patternJson = new JsonArray();
        rows.forEach(patternJson::add);

        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:crafting_shaped");
        json.addProperty("category", category.bookCategory());
        json.add("key", keyJson);
        json.add("pattern", patternJson);
        json.add("result", RecipeBuilder.resultJson(result, count));
        output.accept(id, json);
    }

    /**
     * Unlike the game, an empty pattern, rows of unequal width, or more than three rows or columns
     * are not refused here.
     */
    private void validate(ResourceLocation id) {
        Set<Character> unused = new LinkedHashSet<>(key.keySet());
        for (String row : rows) {
            for (char symbol : row.toCharArray()) {
                if (symbol == ' ') {
                    continue;
                }
                if (!key.containsKey(symbol)) {
                    throw new IllegalStateException(id + ": '" + symbol + "' has no ingredient");
                }
                unused.remove(symbol);
            }
        }
        if (!unused.isEmpty()) {
            throw new IllegalStateException(id + ": " + unused + " never appear in the pattern");
        }
        checkUnlockable(id);
    }
}
