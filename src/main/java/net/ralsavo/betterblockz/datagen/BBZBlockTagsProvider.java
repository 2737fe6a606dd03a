package net.ralsavo.betterblockz.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.TagAppender;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.BlockTagsProvider;
import net.ralsavo.betterblockz.block.ModBlocks;

/**
 * Block tags are generated under the betterblockz namespace, and every variant is made
 * pickaxe-mineable.
 */
public class BBZBlockTagsProvider extends BlockTagsProvider {
    public BBZBlockTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        super(output, lookupProvider, "betterblockz");
    }

    @Override
    protected void addTags(HolderLookup.Provider provider) {
        // Mine with Pickaxe (Vanilla Tag: "mineable/pickaxe")
        TagAppender<Block, Block> pickaxe = this.tag(BlockTags.MINEABLE_WITH_PICKAXE);

        ModBlocks.VARIANTS.values().forEach(family -> {
            // Add to the tag
            for (var holder : family) pickaxe.add(holder.get());
        });

        // Tag the chroma glass variants as glass and frameable
        ModBlocks.VARIANTS.forEach((id, family) -> {
            // The match is by family name prefix: the chroma glass blocks are the tintedglass
            // family.
            if (!id.startsWith("tintedglass")) return;

            for (var block : family) {
                Block b = block.get();
                // The same glass blocks also go into the common c and forge glass tags and into
                // framedblocks:frameable, so other mods can recognise them without a hard dependency.
                tag(TagKey.create(Registries.BLOCK, Identifier.parse("c:glass"))).add(b);
                tag(TagKey.create(Registries.BLOCK, Identifier.parse("forge:glass"))).add(b);
                tag(TagKey.create(Registries.BLOCK, Identifier.parse("framedblocks:frameable"))).add(b);
            }
        });
    }
}
