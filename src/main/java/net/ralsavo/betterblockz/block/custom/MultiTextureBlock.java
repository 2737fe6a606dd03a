/*
 * Defines a block with a mode value from 0 to 4 that a player steps through by using it with an
 * empty hand. Each use advances the stored mode by one and wraps back to the start.
 */
package net.ralsavo.betterblockz.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.NotNull;

public class MultiTextureBlock extends Block {
    public static final IntegerProperty MODE = IntegerProperty.create("mode", 0, 4);

    public MultiTextureBlock(Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(MODE, 0));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(MODE);
    }

    @Override
    public @NotNull InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // Only the server changes the mode, but SUCCESS is returned on both sides so the client
        // also treats the use as handled.
        if (!level.isClientSide()) {
            // Cycle through 0 -> 1 -> 2 -> 3 -> 4 -> 0
            int currentMode = state.getValue(MODE);
            // The divisor 5 must match the property's range of 0 to 4, because setValue rejects
            // values outside it; for example, 4 + 1 = 5 wraps to 0.
            int nextMode = (currentMode + 1) % 5;
            level.setBlock(pos, state.setValue(MODE, nextMode), 3);
        }
        return InteractionResult.SUCCESS;
    }
}
