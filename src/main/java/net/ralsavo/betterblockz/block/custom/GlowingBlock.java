/*
 * Defines a light-emitting block with its own lit property. It switches off while powered by
 * redstone and back on when the power is removed, and it never emits a redstone signal itself.
 */
package net.ralsavo.betterblockz.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.redstone.Orientation;

import org.jetbrains.annotations.NotNull;

public class GlowingBlock extends Block {
    public static final BooleanProperty LIT = BooleanProperty.create("lit");

    public GlowingBlock(Properties props) {
        // The light function returns 15 for every state, so the lit value does not change the
        // emitted light level.
        super(props.lightLevel(state -> 15));
        this.registerDefaultState(this.stateDefinition.any().setValue(LIT, true));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.@NotNull Builder<Block, BlockState> builder) {
        builder.add(LIT);
    }

    @Override
    public void neighborChanged(@NotNull BlockState state, Level level, @NotNull BlockPos pos, @NotNull Block block, @NotNull Orientation orientation, boolean isMoving) {
        // The client side is skipped, and so is any state that lacks the lit property, before
        // getValue is called on it.
        if (level.isClientSide() || !state.hasProperty(LIT)) return;

        boolean powered = level.hasNeighborSignal(pos);
        boolean lit = state.getValue(LIT);

        // Turns off while powered and back on once the power is removed.
        if (powered && lit) {
            level.setBlock(pos, state.setValue(LIT, false), 3);
        } else if (!powered && !lit) {
            level.setBlock(pos, state.setValue(LIT, true), 3);
        }
    }

    /**
     * Returning 1.0 gives full brightness in ambient occlusion shading around this block.
     */
    @Override
    public float getShadeBrightness(@NotNull BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos) {
        return 1.0F;
    }

    @Override
    public boolean isSignalSource(@NotNull BlockState state) {
        return false;
    }
}
