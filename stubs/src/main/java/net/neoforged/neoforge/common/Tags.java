// Stand-in for the host (NeoForge): the shared "c" convention tags.
package net.neoforged.neoforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public final class Tags {
    private Tags() {
    }

    public static final class Items {
        public static final TagKey<Item> DYES = ItemTags.create(ResourceLocation.fromNamespaceAndPath("c", "dyes"));

        private Items() {
        }
    }
}
