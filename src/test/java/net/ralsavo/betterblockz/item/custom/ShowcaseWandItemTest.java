package net.ralsavo.betterblockz.item.custom;

import static net.ralsavo.betterblockz.Game.actionBar;
import static net.ralsavo.betterblockz.Game.block;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.neoforged.fml.loading.GameConsole;
import net.ralsavo.betterblockz.Game;

import org.junit.jupiter.api.Test;

/** The Showcase Wand. */
class ShowcaseWandItemTest {

    /**
     * Every variant of the saved block's family gets a full 3x3 platform; facing south the first
     * row's centres lie 4 blocks apart to the right (west) of the cell above the clicked block, and
     * the second row lies 4 blocks further from the player, whose own cell stays free.
     */
    @Test
    void clickBuildsOne3x3PlatformPerVariantOfTheSavedFamily() {
        GameConsole c = Game.start();
        c.run("block 6 0 6 iron_blockz_0");
        c.run("give main showcase_wand");
        c.run("sneak on");
        // Sneak-clicking (6, 0, 6) saves iron_blockz_0, so the wand builds the whole iron family
        // of eight variants.
        c.run("use 6 0 6 up");
        c.run("sneak off");
        // The first centre is the cell above the clicked block, (0, 0, 3).
        c.run("use 0 -1 3 up");
        for (int i = 0; i < 8; i++) {
            int cells = 0;
            for (int x = -16; x <= 4; x++) {
                for (int z = -12; z <= 9; z++) {
                    cells += block(c, x, 0, z).equals("iron_blockz_" + i) ? 1 : 0;
                }
            }
            assertEquals(9, cells, "iron_blockz_" + i);
        }
        for (int i = 0; i < 4; i++) {
            // Centres for variants 0..3 sit at x = 0, -4, -8, -12 on z = 3, and variants 4..7 sit
            // on z = 7.
            assertEquals("iron_blockz_" + i, block(c, -4 * i, 0, 3));
            // (-4i + 1, 4) is a corner of the 3x3 around centre (-4i, 3), so each platform spans
            // one cell each way.
            assertEquals("iron_blockz_" + i, block(c, -4 * i + 1, 0, 4));
            assertEquals("iron_blockz_" + (i + 4), block(c, -4 * i, 0, 7));
        }
        assertEquals("air", block(c, 0, 0, 0));
    }

    /**
     * With no saved block, a click fails and the action bar asks for one.
     */
    @Test
    void withoutASavedBlockItAsksForOne() {
        GameConsole c = Game.start();
        c.run("give main showcase_wand");
        assertTrue(c.run("use 0 -1 3 up").contains("result: FAIL"));
        assertEquals("Sneak + Right-Click a block first to save it!", actionBar(c));
    }

    /** A block of no family gets one platform; 5x5 mode widens it; filled cells are kept. */
    @Test
    void fiveByFiveModeBuildsAroundFilledCells() {
        GameConsole c = Game.start();
        c.run("block 6 0 6 dirt");
        c.run("block 1 0 4 iron_blockz_0");
        c.run("give main showcase_wand");
        c.run("sneak on");
        // Sneak-use in the air switches to 5x5; the sneak-click on the dirt that follows saves it.
        c.run("use air");
        assertEquals("Mode set to: 5x5 Platform", actionBar(c));
        c.run("use 6 0 6 up");
        c.run("sneak off");
        c.run("use 0 -1 3 up");
        int dirt = 0;
        for (int x = -3; x <= 3; x++) {
            for (int z = 0; z <= 6; z++) {
                dirt += block(c, x, 0, z).equals("dirt") ? 1 : 0;
            }
        }
        // A 5x5 around (0, 0, 3) has 25 cells; the iron already at (1, 0, 4) is kept, which leaves
        // 24 dirt.
        assertEquals(24, dirt);
        assertEquals("iron_blockz_0", block(c, 1, 0, 4));
        // Dirt has no family, so no second platform appears at x = -4.
        assertEquals("air", block(c, -4, 0, 3));
    }

    /** Platforms past the world border are not built. */
    @Test
    void noPlatformPastTheWorldBorder() {
        GameConsole c = Game.start();
        c.run("border 10");
        c.run("block 3 0 3 iron_blockz_0");
        c.run("give main showcase_wand");
        c.run("sneak on");
        c.run("use 3 0 3 up");
        c.run("sneak off");
        c.run("use 0 -1 2 up");
        assertEquals("iron_blockz_1", block(c, -4, 0, 2));
        // The variant 1 platform at x = -4 is built; the one for variant 2 at x = -8 lies past
        // border 10 and is skipped.
        assertEquals("air", block(c, -8, 0, 2));
    }
}
