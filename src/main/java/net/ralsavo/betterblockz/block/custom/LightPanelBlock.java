package net.ralsavo.betterblockz.block.custom;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Square light panel; it takes its FACING from the face it was placed on, like WallOrFloorLightBlock.
 */
public class LightPanelBlock extends WallOrFloorLightBlock {
    /**
     * This adds no state or behaviour; the panel shape lives in its models.
     */
    public LightPanelBlock(BlockBehaviour.Properties props) {
        super(props);
    }
}
