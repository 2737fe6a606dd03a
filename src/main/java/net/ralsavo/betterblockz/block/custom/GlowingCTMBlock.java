/*
 * Defines a block that glows at light level 15 and picks an "iso" state when placed. A copy of
 * itself in the offhand gives a two-state checkerboard by coordinate parity, sneaking gives off,
 * and any other placement gives none. Unlike the plain glowing block, it has no lit property and
 * does not react to redstone.
 */
package net.ralsavo.betterblockz.block.custom;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;

import org.jetbrains.annotations.NotNull;

public class GlowingCTMBlock extends Block {

    public static final EnumProperty<GlowingCTMBlock.IsoState> ISO =
            EnumProperty.create("iso", GlowingCTMBlock.IsoState.class);

    public GlowingCTMBlock(Properties props) {
        super(props.lightLevel(state -> 15));
        this.registerDefaultState(this.stateDefinition.any().setValue(ISO, GlowingCTMBlock.IsoState.NONE));
    }

    @Override
    public @Nullable BlockState getStateForPlacement(BlockPlaceContext context) {
        Player player = context.getPlayer();

        // When there is no player, as when something else places the block, the base placement
        // state is used.
        if (player == null) {
            return super.getStateForPlacement(context);
        }

        BlockPos pos = context.getClickedPos();


        // The offhand test runs before the sneak test, so holding the block in the offhand while
        // sneaking still gives ISO_A or ISO_B.
        if (player.getOffhandItem().is(this.asItem())) {
            // Example: position (0, 5, -2) sums to 3, giving ISO_B; position (2, 0, 0) sums to 2,
            // giving ISO_A.
            boolean isEven = (pos.getX() + pos.getY() + pos.getZ()) % 2 == 0;
            return this.defaultBlockState().setValue(ISO, isEven ? GlowingCTMBlock.IsoState.ISO_A : GlowingCTMBlock.IsoState.ISO_B);
        }


        if (player.isShiftKeyDown()){
            return this.defaultBlockState().setValue(ISO, GlowingCTMBlock.IsoState.OFF);
        }
        return this.defaultBlockState().setValue(ISO, GlowingCTMBlock.IsoState.NONE);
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

    /**
     * Full shade brightness and no redstone output, the same as the other glowing blocks.
     */
    @Override
    public float getShadeBrightness(@NotNull BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos) {
        return 1.0F;
    }

    @Override
    public boolean isSignalSource(@NotNull BlockState state) {
        return false;
    }

}
