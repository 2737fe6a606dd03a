/*
 * Defines a mural block whose "iso" state is picked at placement from how the player places it, so
 * two alternating states can split a mural across neighbouring blocks. With its own item in the
 * offhand, coordinate parity picks ISO_A or ISO_B; otherwise sneaking picks OFF and a plain
 * placement picks NONE.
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

public class MuralCTMBlock extends Block {

    // Define the property with its 4 states
    public static final EnumProperty<MuralCTMBlock.IsoState> ISO = EnumProperty.create("iso", MuralCTMBlock.IsoState.class);

    public MuralCTMBlock(Properties props) {
        super(props);
        this.registerDefaultState(this.stateDefinition.any().setValue(ISO, MuralCTMBlock.IsoState.NONE));
    }

    @Override
    public @Nullable BlockState getStateForPlacement(BlockPlaceContext context) {
        Player player = context.getPlayer();

        // Placement with no player falls back to the base block's state.
        if (player == null) {
            return super.getStateForPlacement(context);
        }

        BlockPos pos = context.getClickedPos();

        // The offhand test comes before the sneak test and so takes priority over it.
        if (player.getOffhandItem().is(this.asItem())) {
            // Adjacent blocks differ by one in the coordinate sum, so neighbours alternate along
            // every axis; for example, (3, 0, 0) gives ISO_B and (4, 0, 0) gives ISO_A.
            boolean isEven = (pos.getX() + pos.getY() + pos.getZ()) % 2 == 0;
            return this.defaultBlockState().setValue(ISO, isEven ? MuralCTMBlock.IsoState.ISO_A : MuralCTMBlock.IsoState.ISO_B);
        }

        if (player.isShiftKeyDown()){
            return this.defaultBlockState().setValue(ISO, MuralCTMBlock.IsoState.OFF);
        }
        return this.defaultBlockState().setValue(ISO, MuralCTMBlock.IsoState.NONE);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.add(ISO);
    }

    // The 4 states
    public enum IsoState implements StringRepresentable {
        NONE("none"), //Default placement

        OFF("off"),   //Placed while sneaking

        ISO_A("a"),   //Each one makes up half of the full mural
        ISO_B("b");

        private final String name;

        IsoState(String name) {
            this.name = name;
        }

        @Override
        public @NotNull String getSerializedName() {
            return name;
        }
    }
}
