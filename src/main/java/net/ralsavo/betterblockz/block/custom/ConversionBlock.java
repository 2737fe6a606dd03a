/*
 * Converts dropped items resting on top of this block into another item of the same count. On the
 * server, an item entity is checked only at the moment its age equals 5, and the first matching
 * rule wins. The first cyberlight variant becomes the first cyberlight_secret variant; otherwise
 * wool, glass and terracotta move to the next entry in their ColorCycleRegistry cycle. Each
 * conversion plays the end portal frame fill sound.
 */
package net.ralsavo.betterblockz.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.ralsavo.betterblockz.block.ModBlocks;
import net.ralsavo.betterblockz.util.ColorCycleRegistry;

import org.jetbrains.annotations.NotNull;

public class ConversionBlock extends Block {

    public ConversionBlock(@NotNull BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public void stepOn(@NotNull Level level, @NotNull BlockPos pos, @NotNull BlockState state, @NotNull Entity entity) {
        if (level.isClientSide) return;

        if (entity instanceof ItemEntity itemEntity) {

            int age = itemEntity.getAge();

            // Age counts ticks and equals 5 for only one tick, so an item converts only if it is
            // on the block at that moment; items that land later are ignored.
            if (age != 5) {
                return;
            }

            @NotNull ItemStack stack = itemEntity.getItem();

            // Cyberlight blocks
            DeferredBlock<?>[] cyberlightVariants = ModBlocks.VARIANTS.get("cyberlight");
            DeferredBlock<?>[] secretVariants = ModBlocks.VARIANTS.get("cyberlight_secret");


            // Both variant groups must be registered and non-empty; only index 0 of each is used.
            if (cyberlightVariants != null && secretVariants != null && cyberlightVariants.length > 0 && secretVariants.length > 0) {
                Block cyberlight = cyberlightVariants[0].get();
                Block secret = secretVariants[0].get();

                if (stack.is(cyberlight.asItem())) {
                    // The stack is replaced with the same count, so a dropped stack of 10 stays
                    // 10.
                    itemEntity.setItem(new ItemStack(secret, stack.getCount()));
                    level.playSound(null, pos, SoundEvents.END_PORTAL_FRAME_FILL, SoundSource.BLOCKS, 1.0F, 1.0F);
                    return;
                }
            }

            // Wool
            Item nextWool = ColorCycleRegistry.WOOL_CYCLE.get(stack.getItem());
            // A null lookup means the item is not in this cycle, and the next cycle is tried.
            if (nextWool != null) {
                itemEntity.setItem(new ItemStack(nextWool, stack.getCount()));
                level.playSound(null, pos, SoundEvents.END_PORTAL_FRAME_FILL, SoundSource.BLOCKS, 1.0F, 1.0F);
                return;
            }

            // Glass
            Item nextGlass = ColorCycleRegistry.GLASS_CYCLE.get(stack.getItem());
            if (nextGlass != null) {
                itemEntity.setItem(new ItemStack(nextGlass, stack.getCount()));
                level.playSound(null, pos, SoundEvents.END_PORTAL_FRAME_FILL, SoundSource.BLOCKS, 1.0F, 1.0F);
                return;
            }

            // Terracotta
            Item nextTerracotta = ColorCycleRegistry.TERRACOTTA_CYCLE.get(stack.getItem());
            // This is the last rule, so no return follows it.
            if (nextTerracotta != null) {
                itemEntity.setItem(new ItemStack(nextTerracotta, stack.getCount()));
                level.playSound(null, pos, SoundEvents.END_PORTAL_FRAME_FILL, SoundSource.BLOCKS, 1.0F, 1.0F);
            }
        }
    }
}
