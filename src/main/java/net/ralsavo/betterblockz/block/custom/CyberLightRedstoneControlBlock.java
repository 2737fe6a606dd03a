/*
 * Defines a block that uses the standard lit property as a redstone-driven switch. It starts lit,
 * goes dark while any neighbour supplies a signal, and lights again once the signal is gone.
 */
package net.ralsavo.betterblockz.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.redstone.Orientation;

public class CyberLightRedstoneControlBlock extends Block {
    public static final BooleanProperty LIT = BlockStateProperties.LIT;

    public CyberLightRedstoneControlBlock(Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any().setValue(LIT, true));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.add(LIT);
    }

    @Override
    public void neighborChanged(BlockState pState, Level pLevel, BlockPos pPos, Block pBlock, Orientation pOrientation, boolean pMovedByPiston) {
        // State changes are made only on the server, and the client learns of them through the
        // block update.
        if (pLevel.isClientSide()) {
            return;
        }

        boolean powered = pLevel.hasNeighborSignal(pPos);
        boolean lit = pState.getValue(LIT);

        // Only the two mismatched cases write a new state, so repeated neighbour updates with no
        // change in power do nothing. Flag 3 notifies neighbours and sends the change to clients.
        if (powered && lit) {
            pLevel.setBlock(pPos, pState.setValue(LIT, false), 3);
        } else if (!powered && !lit) {
            pLevel.setBlock(pPos, pState.setValue(LIT, true), 3);
        }
    }

    @Override
    public boolean isSignalSource(BlockState pState) {
        return false;
    }

    @Override
    public float getShadeBrightness(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        return 1.0F;
    }
}
