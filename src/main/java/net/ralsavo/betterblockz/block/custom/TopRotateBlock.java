package net.ralsavo.betterblockz.block.custom;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A rotatable block whose front texture can also be turned to the top or bottom; it places like
 * RotatableBlock and differs only in its models.
 */
public class TopRotateBlock extends RotatableBlock {
    /**
     * FACING and placement are inherited unchanged; the top and bottom turns exist only in the
     * models.
     */
    public TopRotateBlock(BlockBehaviour.Properties props) {
        super(props);
    }
}
