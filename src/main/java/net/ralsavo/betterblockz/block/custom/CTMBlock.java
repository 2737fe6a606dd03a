/*
 * Defines a block with an "iso" state that is chosen when a player places it, so the same block
 * can render in several ways. Holding the block's own item in the offhand lays it in a
 * checkerboard of two states by coordinate parity, sneaking gives the off state, and a plain
 * placement gives none.
 */
package net.ralsavo.betterblockz.block.custom;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;

import org.jetbrains.annotations.NotNull;

public class CTMBlock extends Block {

    public CTMBlock(Properties props) {
        super(props);
        this.registerDefaultState(this.stateDefinition.any().setValue(ISO, IsoState.NONE));
    }
    /**
     * This field is static, so it is set up when the class loads, before the constructor uses it
     * to register the default state.
     */
    public static final EnumProperty<CTMBlock.IsoState> ISO =
            EnumProperty.create("iso", CTMBlock.IsoState.class);

    @Override
    public @Nullable BlockState getStateForPlacement(BlockPlaceContext context) {
        Player player = context.getPlayer();

        if (player == null) {
            return super.getStateForPlacement(context);
        }

        BlockPos pos = context.getClickedPos();

        if (player.getOffhandItem().is(this.asItem())) {
            // Example: (1, 2, 3) sums to 6, giving ISO_A; (1, 2, 4) sums to 7, giving ISO_B. A
            // negative odd sum leaves a remainder of -1, which still counts as odd.
            boolean isEven = (pos.getX() + pos.getY() + pos.getZ()) % 2 == 0;
            return this.defaultBlockState().setValue(ISO, isEven ? CTMBlock.IsoState.ISO_A : CTMBlock.IsoState.ISO_B);
        }

        if (player.isShiftKeyDown()){
            return this.defaultBlockState().setValue(ISO, CTMBlock.IsoState.OFF);
        }
        return this.defaultBlockState().setValue(ISO, CTMBlock.IsoState.NONE);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.add(ISO);
    }

    public static enum IsoState implements StringRepresentable {
        NONE("none"),

        OFF("off"),
        ISO_A("a"),
        ISO_B("b");


        private final String name;

        IsoState(String name) {
            this.name = name;
        }

        @Override
        public @NotNull String getSerializedName() {
            return this.name;
        }
    }
}
