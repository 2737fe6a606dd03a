package net.ralsavo.betterblockz.block.custom;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

import org.jetbrains.annotations.NotNull;

/**
 * Thin light that lies against the face it was placed on: UP on a floor, DOWN on a ceiling, a
 * side on a wall. The other light shapes share this placement and differ only in their models.
 */
public class WallOrFloorLightBlock extends BetterBlock {
    public static final DirectionProperty FACING = BlockStateProperties.FACING;

    public WallOrFloorLightBlock(BlockBehaviour.Properties props) {
        super(props);
        // UP is the floor placement, and it is also the state when no placement context applies.
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.UP));
    }

    @Override
    public BlockState getStateForPlacement(@NotNull BlockPlaceContext context) {
        // The clicked face points out of the surface that was hit. Clicking a floor's top gives
        // UP, clicking a ceiling gives DOWN, and clicking an east-facing wall gives EAST.
        return this.defaultBlockState().setValue(FACING, context.getClickedFace());
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // FACING must be declared here, or setValue on it would throw.
        builder.add(FACING);
    }
}
