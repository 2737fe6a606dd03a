package net.ralsavo.betterblockz.block.custom;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Flat horizontal light bar; it takes its FACING from the face it was placed on, like WallOrFloorLightBlock.
 */
public class FlatBarLightBlock extends WallOrFloorLightBlock {
    /**
     * Placement and FACING come wholly from WallOrFloorLightBlock; only the models differ.
     */
    public FlatBarLightBlock(BlockBehaviour.Properties props) {
        super(props);
    }
}
