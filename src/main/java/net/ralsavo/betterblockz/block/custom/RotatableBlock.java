package net.ralsavo.betterblockz.block.custom;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

import org.jetbrains.annotations.NotNull;

/**
 * Six-way block whose front faces the player who placed it. FACING is the vanilla directional
 * one, so the block state provider and the replacer can treat it as DirectionalBlock.FACING.
 */
public class RotatableBlock extends BetterBlock {
    public static final DirectionProperty FACING = DirectionalBlock.FACING;

    public RotatableBlock(BlockBehaviour.Properties props) {
        super(props);
        // NORTH is the state used whenever no placement context sets FACING.
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    /**
     * The nearest looking direction points away from the player. Its opposite points back, so a
     * player looking north places a block whose front faces south.
     */
    @Override
    public BlockState getStateForPlacement(@NotNull BlockPlaceContext context) {
        // Looking down at the floor places the front facing up, towards the player.
        return this.defaultBlockState().setValue(FACING, context.getNearestLookingDirection().getOpposite());
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // FACING must be declared here, or the setValue calls on it would throw because the state
        // has no such property.
        builder.add(FACING);
    }
}
