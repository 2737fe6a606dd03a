package net.ralsavo.betterblockz.item.custom;

import static net.ralsavo.betterblockz.Game.actionBar;
import static net.ralsavo.betterblockz.Game.block;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.world.inventory.CraftingMenu;
import net.neoforged.fml.loading.GameConsole;
import net.ralsavo.betterblockz.Game;

import org.junit.jupiter.api.Test;

/** The Cobble Crafter. */
class CobbleCrafterItemTest {

    /** The grid stays usable with no crafting table in the world. */
    @Test
    void crafterPlacesCobblestoneAndSneakInAirOpensAGrid() {
        GameConsole c = Game.start();
        c.run("give main cobble_crafter");
        // Clicking the top face of (2, -1, 0) places into the cell above it, (2, 0, 0), which the
        // assert below reads.
        c.run("use 2 -1 0 up");
        assertEquals("cobblestone", block(c, 2, 0, 0));
        c.run("sneak on");
        c.run("use air");
        assertInstanceOf(CraftingMenu.class, c.player.containerMenu);
        assertTrue(c.player.containerMenu.stillValid(c.player));
    }

    /**
     * Sneak-clicking a block steps single, line, platform and back; the line runs along the facing
     * and leaves a gap where the player stands; the platform is 7x7 forward and to the right.
     */
    @Test
    void modesCycleAndBuildLinesAndPlatformsAroundThePlayer() {
        GameConsole c = Game.start();
        c.run("give main cobble_crafter");
        c.run("sneak on");
        // A sneak-click on a block only changes the mode; the cell above it is still air after the
        // next step.
        c.run("use 0 -1 0 up");
        assertEquals("Mode: Line (7 blocks)", actionBar(c));
        c.run("sneak off");
        c.run("use 0 -1 0 up");
        // The line covers z = 0..6, seven cells, but the player's own cell (0, 0, 0) stays free,
        // so only six blocks are placed.
        assertEquals("air", block(c, 0, 0, 0));
        for (int z = 1; z < 7; z++) {
            assertEquals("cobblestone", block(c, 0, 0, z));
        }
        assertEquals("air", block(c, 0, 0, 7));

        c.run("sneak on");
        c.run("use 0 -1 0 up");
        assertEquals("Mode: Platform (7x7)", actionBar(c));
        c.run("sneak off");
        c.run("use 5 -1 -8 up");
        int placed = 0;
        // This 9x9 window is one cell wider than the platform on every side, and exactly 49 = 7 x
        // 7 cells in it must be cobblestone.
        for (int x = -2; x <= 6; x++) {
            for (int z = -9; z <= -1; z++) {
                placed += block(c, x, 0, z).equals("cobblestone") ? 1 : 0;
            }
        }
        assertEquals(49, placed);
        assertEquals("cobblestone", block(c, -1, 0, -2));

        c.run("sneak on");
        c.run("use 0 -1 0 up");
        assertEquals("Mode: Single Block", actionBar(c));
    }

    /** A line that runs past the world border places cobblestone only inside it. */
    @Test
    void lineStopsAtTheWorldBorder() {
        GameConsole c = Game.start();
        c.run("border 10");
        c.run("give main cobble_crafter");
        c.run("sneak on");
        c.run("use 0 -1 0 up");
        c.run("sneak off");
        c.run("use 0 -1 1 up");
        // With border 10, z = 4 is the last cell to get cobblestone and z = 5 the first to stay
        // air.
        assertEquals("cobblestone", block(c, 0, 0, 4));
        assertEquals("air", block(c, 0, 0, 5));
    }
}
