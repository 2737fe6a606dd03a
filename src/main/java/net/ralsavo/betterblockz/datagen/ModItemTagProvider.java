/*
 * Generates item tag files in the common "c" namespace and adds vanilla iron, gold and copper
 * ingots and diamonds, so recipes matching those shared tags accept them. The constructor hands
 * over the block tag provider's contents getter, which lets this provider copy block tags into
 * item tags. It adds no such copies itself.
 */
package net.ralsavo.betterblockz.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.NotNull;

public class ModItemTagProvider extends ItemTagsProvider {
    public ModItemTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, BBZBlockTagsProvider blockTags, ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, blockTags.contentsGetter(), "betterblockz", existingFileHelper);
    }

    @Override
    protected void addTags(HolderLookup.@NotNull Provider provider) {
        // Each string carries its namespace, so "c:ingots/iron" is parsed into namespace c and
        // path ingots/iron.
        tag(tag("c:ingots/iron")).add(Items.IRON_INGOT);
        tag(tag("c:ingots/gold")).add(Items.GOLD_INGOT);
        tag(tag("c:ingots/copper")).add(Items.COPPER_INGOT);
        tag(tag("c:gems/diamond")).add(Items.DIAMOND);
    }

    /**
     * ResourceLocation.parse throws on characters not allowed in resource locations, such as
     * uppercase letters, which fails generation.
     */
    private static TagKey<Item> tag(String path) {
        return ItemTags.create(ResourceLocation.parse(path));
    }

    @NotNull
    @Override
    public String getName() {
        // Identifies this provider in the data generator's output and cache, so it must differ
        // from other providers' names.
        return "BetterBlockz Item Tags";
    }
}
