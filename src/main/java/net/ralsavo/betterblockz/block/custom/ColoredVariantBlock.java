/*
 * A block with one COLOR state property from 0 to 15, sixteen states in all, whose default state
 * is colour 0.
 */
package net.ralsavo.betterblockz.block.custom;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class ColoredVariantBlock extends Block {
    public static final IntegerProperty COLOR = IntegerProperty.create("color", 0, 15);

    public ColoredVariantBlock(BlockBehaviour.Properties props) {
        super(props);
        // defaultBlockState already holds COLOR here because createBlockStateDefinition runs
        // inside the superclass constructor.
        this.registerDefaultState(this.defaultBlockState().setValue(COLOR, 0));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(COLOR);
    }
}
