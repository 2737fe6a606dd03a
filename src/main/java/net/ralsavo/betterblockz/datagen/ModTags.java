/*
 * Declares item tag keys, here STEEL_INGOT for the shared c:ingots/steel tag.
 */
package net.ralsavo.betterblockz.datagen;

import net.minecraft.resources.Identifier;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class ModTags {
    public static class Items {
        public static final TagKey<Item> STEEL_INGOT = tag("c","ingots/steel");

        /**
         * Builds an item tag key from a namespace and a path.
         */
        private static TagKey<Item> tag(String namespace, String name) {
            return ItemTags.create(Identifier.fromNamespaceAndPath(namespace, name));
        }
    }
}
