/*
 * A plain block that behaves like the base Block except that getShadeBrightness always returns
 * 1.0, so the renderer's ambient-occlusion pass applies no darkening from it.
 */
package net.ralsavo.betterblockz.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class BetterBlock extends Block {
    public BetterBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    @Override
    public float getShadeBrightness(@NotNull BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos) {
        return 1.0F; // full bright, no shading
    }


}
