// Stand-in for the host (Minecraft): a recipe input: some items, or an item tag.
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public final class Ingredient {
    private final List<Item> items;
    @Nullable private final TagKey<Item> tag;

    private Ingredient(List<Item> items, @Nullable TagKey<Item> tag) {
        this.items = items;
        this.tag = tag;
    }

    public static Ingredient of(ItemLike... items) {
        return new Ingredient(Arrays.stream(items).map(ItemLike::asItem).toList(), null);
    }

    public static Ingredient of(TagKey<Item> tag) {
        return new Ingredient(List.of(), tag);
    }

    /** The listed items as stacks (none for a tag: tags are not resolved here). */
    public ItemStack[] getItems() {
        return items.stream().map(ItemStack::new).toArray(ItemStack[]::new);
    }

    /** Host-side: the tag this ingredient names, or null for a list of items. */
    @Nullable
    public TagKey<Item> getTag() {
        return tag;
    }

    /** Host-side. */
    public List<Item> itemList() {
        return items;
    }
}
