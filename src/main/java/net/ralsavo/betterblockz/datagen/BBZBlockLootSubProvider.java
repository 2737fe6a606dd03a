/*
 * Builds block loot tables that make every variant in ModBlocks.VARIANTS drop itself. generate and
 * getKnownBlocks both walk the same map, so the blocks that get tables and the blocks reported as
 * known stay the same set.
 */
package net.ralsavo.betterblockz.datagen;

import java.util.Arrays;
import java.util.Set;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.ralsavo.betterblockz.block.ModBlocks;

import org.jetbrains.annotations.NotNull;

public class BBZBlockLootSubProvider extends BlockLootSubProvider {

    protected BBZBlockLootSubProvider(HolderLookup.Provider registries) {
        // The empty set means no items are marked explosion resistant. The default feature flags
        // are used.
        super(Set.of(), FeatureFlags.DEFAULT_FLAGS, registries);
    }

    @Override
    protected void generate() {
        ModBlocks.VARIANTS.forEach((id, family) -> {
            // This forces every block to drop itself.
            for (var block : family) dropSelf(block.get());
        });
    }

    @Override
    protected @NotNull Iterable<Block> getKnownBlocks() {
        // Flattens each family's DeferredBlock array and unwraps each entry with get().
        return ModBlocks.VARIANTS.values().stream().flatMap(Arrays::stream).<Block>map(DeferredBlock::get).toList();
    }
}
