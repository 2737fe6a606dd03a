package net.ralsavo.betterblockz.item.custom;

import static net.ralsavo.betterblockz.Game.actionBar;
import static net.ralsavo.betterblockz.Game.block;
import static net.ralsavo.betterblockz.Game.sneakInAir;
import static net.ralsavo.betterblockz.Game.state;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import net.neoforged.fml.loading.GameConsole;
import net.ralsavo.betterblockz.Game;
import net.ralsavo.betterblockz.block.custom.GlowingCTMBlock;

import org.junit.jupiter.api.Test;

/** The Color Changer. */
class ColorChangerItemTest {

    /**
     * Forward from red gives orange, and a sneak-click on the same block takes it back to red.
     */
    @Test
    void clickStepsTheColourForwardAndSneakBack() {
        GameConsole c = Game.start();
        c.run("block 0 0 2 zeon_red_blockz_0");
        c.run("give main color_changer");
        // The changer recolours the clicked block itself, not the cell above the clicked face.
        c.run("use 0 0 2 up");
        assertEquals("zeon_orange_blockz_0", block(c, 0, 0, 2));
        c.run("sneak on");
        c.run("use 0 0 2 up");
        assertEquals("zeon_red_blockz_0", block(c, 0, 0, 2));
    }

    /** White steps back to pink and pink forward to white, keeping the variant index and ISO state. */
    @Test
    void colourWrapsAtEitherEndKeepingIndexAndIso() {
        GameConsole c = Game.start();
        // The bracket sets the ISO property on the placed state, so the test can check that a
        // colour step keeps it.
        c.run("block 0 0 2 zeon_white_blockz_1[iso=b]");
        c.run("give main color_changer");
        c.run("sneak on");
        c.run("use 0 0 2 up");
        assertEquals("zeon_pink_blockz_1", block(c, 0, 0, 2));
        assertEquals(GlowingCTMBlock.IsoState.ISO_B, state(c, 0, 0, 2).getValue(GlowingCTMBlock.ISO));
        c.run("sneak off");
        c.run("use 0 0 2 up");
        assertEquals("zeon_white_blockz_1", block(c, 0, 0, 2));
        assertEquals(GlowingCTMBlock.IsoState.ISO_B, state(c, 0, 0, 2).getValue(GlowingCTMBlock.ISO));
    }

    /**
     * A zoea base enters its family at the first variant (forward) or the last (back), and stepping
     * past either end of the family returns to the base.
     */
    @Test
    void zoeaBasesEnterAndLeaveTheirFamily() {
        GameConsole c = Game.start();
        c.run("block 0 0 2 zoea_blockz_2");
        c.run("give main color_changer");
        List<String> seen = new ArrayList<>();
        // Forward, back, back, forward: the base enters at variant 0, goes back to the base,
        // enters again at 15, then steps past 15 to the base.
        for (String sneak : List.of("off", "on", "on", "off")) {
            c.run("sneak " + sneak);
            c.run("use 0 0 2 up");
            seen.add(block(c, 0, 0, 2));
        }
        assertEquals(List.of("zoea_2_blockz_0", "zoea_blockz_2", "zoea_2_blockz_15", "zoea_blockz_2"), seen);
    }

    /**
     * Iron and cyberlight BlockZ and plain stone are in no colour cycle, so a click leaves each
     * one as it is.
     */
    @Test
    void blocksOutsideTheCyclesStayAsTheyAre() {
        GameConsole c = Game.start();
        c.run("block 0 0 2 iron_blockz_0");
        c.run("block 1 0 2 cyberlight_blockz_0");
        c.run("block 2 0 2 stone");
        c.run("give main color_changer");
        c.run("use 0 0 2 up");
        c.run("use 1 0 2 up");
        c.run("use 2 0 2 up");
        assertEquals(List.of("iron_blockz_0", "cyberlight_blockz_0", "stone"),
                List.of(block(c, 0, 0, 2), block(c, 1, 0, 2), block(c, 2, 0, 2)));
    }

    /**
     * Five modes wrap back to Block Mode; in Line Mode (7) every zoea group counts as one family,
     * so the line steps each zoea block on it and skips the rest.
     */
    @Test
    void sneakInAirCyclesFiveModesAndLineModeSpansTheZoeaGroups() {
        GameConsole c = Game.start();
        c.run("block 0 0 1 zoea_blockz_2");
        c.run("block 0 0 2 zoea_1_blockz_3");
        c.run("block 0 0 3 iron_blockz_0");
        c.run("block 0 0 4 zoea_2_blockz_15");
        c.run("give main color_changer");
        // Six presses from Block Mode pass all five modes and wrap, so the changer ends in Line
        // Mode (7).
        assertEquals(List.of("Line Mode (7)", "Line Mode (21)", "Area Mode Small", "Area Mode Large", "Block Mode",
                "Line Mode (7)"), sneakInAir(c, 6));
        c.run("use 0 0 1 up");
        // Each zoea block steps forward once: the base enters zoea_2 at 0, zoea_1 goes from 3 to
        // 4, and zoea_2 at 15 falls back to the base; iron is skipped.
        assertEquals(List.of("zoea_2_blockz_0", "zoea_1_blockz_4", "iron_blockz_0", "zoea_blockz_2"),
                List.of(block(c, 0, 0, 1), block(c, 0, 0, 2), block(c, 0, 0, 3), block(c, 0, 0, 4)));
    }

    /** Line Mode recolours no block past the world border. */
    @Test
    void lineModeStopsAtTheWorldBorder() {
        GameConsole c = Game.start();
        c.run("border 10");
        c.run("block 0 0 4 zeon_red_blockz_0");
        c.run("block 0 0 5 zeon_red_blockz_0");
        c.run("give main color_changer");
        // One press moves from Block Mode to Line Mode (7), so the click below recolours a line.
        sneakInAir(c, 1);
        c.run("use 0 0 4 up");
        // The line starting at z = 4 recolours that block, but z = 5 lies past border 10 and stays
        // red.
        assertEquals(List.of("zeon_orange_blockz_0", "zeon_red_blockz_0"), List.of(block(c, 0, 0, 4), block(c, 0, 0, 5)));
    }
}
