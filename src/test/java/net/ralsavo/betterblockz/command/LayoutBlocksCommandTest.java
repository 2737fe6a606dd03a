/*
 * Runs the /bbz_layout and /bbz_clear chat commands through the console and checks, by block
 * names, where platforms are laid, how the family filter matches, that a player without operator
 * rights cannot run them, and what clear removes.
 */
package net.ralsavo.betterblockz.command;

import static net.ralsavo.betterblockz.Game.block;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.neoforged.fml.loading.GameConsole;
import net.ralsavo.betterblockz.Game;

import org.junit.jupiter.api.Test;

/** /bbz_layout and /bbz_clear. */
class LayoutBlocksCommandTest {

    /** From the player at 0 0 0, variant i's 3x3 platform starts at x = 4i, z = 2. */
    @Test
    void layoutBuildsAFamilyAndClearRemovesIt() {
        GameConsole c = Game.start();
        // Only one family, kryp, matches, and its variants are laid out along x.
        assertTrue(c.run("/bbz_layout kryp").contains("chat: BetterBlockZ: Generated 1 matching families."));
        assertEquals("kryp_blockz_0", block(c, 0, 0, 2));
        assertEquals("kryp_blockz_0", block(c, 2, 0, 4));
        // x 3 is the gap between variant 0's platform at x 0 to 2 and variant 1's, which starts at
        // x 4.
        assertEquals("air", block(c, 3, 0, 2));
        // Variant 7 starts at 4 × 7 = 28, so its platform runs x 28 to 30, and 30 0 4 is its far
        // corner.
        assertEquals("kryp_blockz_7", block(c, 30, 0, 4));
        // Eight variants of nine blocks each give 72.
        assertTrue(c.run("/bbz_clear").contains("chat: BetterBlockZ: Removed 72 mod blocks."));
        assertEquals("air", block(c, 0, 0, 2));
    }

    @Test
    void onlyAdminsMayRunThem() {
        GameConsole c = Game.start();
        c.run("block 0 0 2 iron_blockz_0");
        // Without operator rights the player does not even see the commands.
        c.run("op off");
        assertEquals("Unknown or incomplete command", c.run("/bbz_layout kryp"));
        assertEquals("Unknown or incomplete command", c.run("/bbz_clear"));
        // 4 0 2 would hold variant 1's first block if layout had run, while 0 0 2 keeps the block
        // placed earlier.
        assertEquals("air", block(c, 4, 0, 2));
        assertEquals("iron_blockz_0", block(c, 0, 0, 2));
    }

    /** "ZOEA_" matches zoea_0 to zoea_3 in any case, one row each, but not the family "zoea". */
    @Test
    void filterIsACaseInsensitivePartOfTheFamilyName() {
        GameConsole c = Game.start();
        assertTrue(c.run("/bbz_layout ZOEA_").contains("Generated 4 matching families."));
        assertEquals("zoea_0_blockz_0", block(c, 0, 0, 2));
        // Each matched family gets its own row, 4 further along z: 2 + 4 × 3 = 14 for the fourth.
        assertEquals("zoea_3_blockz_0", block(c, 0, 0, 14));
        // Variant 15 starts at x 4 × 15 = 60.
        assertEquals("zoea_3_blockz_15", block(c, 60, 0, 14));
        // z 18 would be a fifth row, and the filter leaves that family out.
        assertEquals("air", block(c, 0, 0, 18));
    }

    /** Clear takes only mod blocks, and only up to 5 above or below the caller. */
    @Test
    void clearLeavesVanillaBlocksAndThoseOutOfReach() {
        GameConsole c = Game.start();
        c.run("block 0 5 0 iron_blockz_0");
        c.run("block 0 6 0 iron_blockz_0");
        c.run("block 1 0 0 dirt");
        assertTrue(c.run("/bbz_clear").contains("Removed 1 mod blocks."));
        assertEquals("air", block(c, 0, 5, 0));
        // The caller stands at y 0, so 0 6 0 is out of reach and stays; 0 5 0 is the one block
        // removed.
        assertEquals("iron_blockz_0", block(c, 0, 6, 0));
        assertEquals("dirt", block(c, 1, 0, 0));
        // The stone floor under the caller is vanilla and stays.
        assertEquals("stone", block(c, 0, -1, 0));
    }
}
