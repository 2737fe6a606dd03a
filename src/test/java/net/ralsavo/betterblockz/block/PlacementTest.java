package net.ralsavo.betterblockz.block;

import static net.ralsavo.betterblockz.Game.state;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.loading.GameConsole;
import net.ralsavo.betterblockz.Game;
import net.ralsavo.betterblockz.block.custom.CTMBlock;
import net.ralsavo.betterblockz.block.custom.GlowingCTMBlock;
import net.ralsavo.betterblockz.block.custom.MuralCTMBlock;
import net.ralsavo.betterblockz.block.custom.RotatableBlock;
import net.ralsavo.betterblockz.block.custom.WallOrFloorLightBlock;

import org.junit.jupiter.api.Test;

/** The state a variant block takes when a player places it from the hand. */
class PlacementTest {

    @Test
    void placingSetsIsoFacingAndAxis() {
        GameConsole c = Game.start();
        // The same block in the off hand makes parity decide; 1 + 0 + 1 = 2 is even, which gives
        // ISO_A.
        c.run("give off iron_blockz_2");
        c.run("give main iron_blockz_2");
        c.run("use 1 -1 1 up");
        assertEquals(CTMBlock.IsoState.ISO_A, state(c, 1, 0, 1).getValue(CTMBlock.ISO));

        // Facing follows where the player looks, and turning to yaw 180 is what yields SOUTH
        // below.
        c.run("look 180 0");
        c.run("give main iron_blockz_3");
        c.run("use 2 -1 0 up");
        assertEquals(Direction.SOUTH, state(c, 2, 0, 0).getValue(RotatableBlock.FACING));

        c.run("give main iron_blockz_1");
        // Clicking the east face of 2 0 0 places the pillar at 3 0 0, lying along X.
        c.run("use 2 0 0 east");
        assertEquals(Direction.Axis.X, state(c, 3, 0, 0).getValue(RotatedPillarBlock.AXIS));

        c.run("give main cyberlight_thin_0");
        c.run("use 3 0 0 east");
        assertEquals(Direction.EAST, state(c, 4, 0, 0).getValue(WallOrFloorLightBlock.FACING));
    }

    /**
     * The same block in the off hand wins over sneaking and picks A or B by the parity of x+y+z,
     * negative sums too (Java's % gives -1 for odd ones); another block there leaves sneaking to
     * pick OFF; neither gives NONE. CTM, glowing CTM (zeon index 1) and mural blocks share the rule.
     */
    @Test
    void isoFollowsOffHandParityBeforeSneaking() {
        for (String id : List.of("iron_blockz_2", "zeon_red_blockz_1", "iron_blockz_5")) {
            // Each id gets a fresh world, so the same positions can be reused.
            GameConsole c = Game.start();
            c.run("give main " + id + " 5");
            c.run("give off " + id);
            // The block lands at 1 0 0, whose sum of 1 is odd, so it takes B even though sneaking
            // follows.
            c.run("use 1 -1 0 up");
            c.run("sneak on");
            // The block at -1 0 -1 sums to -2, which is even, giving A; the one at -2 0 1 sums to
            // -1, which is odd, giving B, though Java's % gives -1 there.
            c.run("use -1 -1 -1 up");
            c.run("use -2 -1 1 up");
            // A different block in the off hand lets sneaking decide, which gives OFF.
            c.run("give off iron_blockz_0");
            c.run("use 2 -1 2 up");
            c.run("sneak off");
            // An empty off hand with no sneaking gives NONE.
            c.run("give off air");
            c.run("use 3 -1 3 up");
            assertEquals(List.of("b", "a", "b", "off", "none"), List.of(iso(c, 1, 0, 0), iso(c, -1, 0, -1),
                    iso(c, -2, 0, 1), iso(c, 2, 0, 2), iso(c, 3, 0, 3)), id);
        }
    }

    private static String iso(GameConsole c, int x, int y, int z) {
        BlockState s = state(c, x, y, z);
        // Each block class declares its own ISO property, so the value is read through the
        // property that matches the block.
        Object value = s.getBlock() instanceof CTMBlock ? s.getValue(CTMBlock.ISO)
                : s.getBlock() instanceof GlowingCTMBlock ? s.getValue(GlowingCTMBlock.ISO)
                : s.getValue(MuralCTMBlock.ISO);
        // The three ISO enums are separate types, so they are compared by serialized name.
        return ((StringRepresentable) value).getSerializedName();
    }
}
