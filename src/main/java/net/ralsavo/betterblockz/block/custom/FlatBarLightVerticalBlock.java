package net.ralsavo.betterblockz.block.custom;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Flat vertical light bar; it takes its FACING from the face it was placed on, like WallOrFloorLightBlock.
 */
public class FlatBarLightVerticalBlock extends WallOrFloorLightBlock {
    /**
     * Nothing is overridden, so a vertical bar also faces the clicked face.
     */
    public FlatBarLightVerticalBlock(BlockBehaviour.Properties props) {
        super(props);
    }
}
