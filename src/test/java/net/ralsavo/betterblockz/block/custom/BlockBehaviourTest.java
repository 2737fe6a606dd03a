/*
 * Drives a game through text console commands that place blocks, force a block tick, rest item
 * stacks on a block, switch redstone power and click, then reads back block states and registry
 * names to check the mod's blocks. Each test calls Game.start for its own console. Coordinates are
 * world positions. A "rest" command answers with text that ends in the stack's count and id after
 * the block under it has acted on the stack.
 */
package net.ralsavo.betterblockz.block.custom;

import static net.ralsavo.betterblockz.Game.block;
import static net.ralsavo.betterblockz.Game.state;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.neoforged.fml.loading.GameConsole;
import net.ralsavo.betterblockz.Game;

import org.junit.jupiter.api.Test;

/** Blocks that act on the world around them. */
class BlockBehaviourTest {

    @Test
    void transmuterTurnsNeighbouringCobblestoneByTheFluidBelow() {
        GameConsole c = Game.start();
        // The lava goes in before the transmuter, so the transmuter has it below from the moment
        // it is set down.
        c.run("block 0 4 0 lava");
        c.run("block 0 5 0 transmuter_blockz");
        c.run("block 1 5 0 cobblestone");
        c.run("block -1 5 1 cobblestone");
        c.run("block 2 5 0 cobblestone");
        c.run("block 0 6 0 cobblestone");
        // After one forced tick, the east neighbour and the diagonal one at -1 5 1 have changed.
        // The block two steps out at x 2 and the one directly above are still cobblestone.
        c.run("tick 0 5 0");
        assertEquals(CobbleTransmuterBlock.Mode.LAVA, state(c, 0, 5, 0).getValue(CobbleTransmuterBlock.MODE));
        assertEquals("cobbled_deepslate", block(c, 1, 5, 0));
        assertEquals("cobbled_deepslate", block(c, -1, 5, 1));
        assertEquals("cobblestone", block(c, 2, 5, 0));
        assertEquals("cobblestone", block(c, 0, 6, 0));
    }

    /** MODE tracks whatever is below as it changes, and with no catalyst a tick converts nothing. */
    @Test
    void transmuterModeFollowsTheBlockBelowAndNeedsACatalyst() {
        GameConsole c = Game.start();
        c.run("block 0 5 0 transmuter_blockz");
        c.run("block 1 5 0 cobblestone");
        c.run("tick 0 5 0");
        assertEquals(CobbleTransmuterBlock.Mode.NORMAL, state(c, 0, 5, 0).getValue(CobbleTransmuterBlock.MODE));
        assertEquals("cobblestone", block(c, 1, 5, 0));
        // No tick runs between placing the water and reading MODE, so the mode changes as soon as
        // the block below is placed, not on a later tick.
        c.run("block 0 4 0 water");
        assertEquals(CobbleTransmuterBlock.Mode.WATER, state(c, 0, 5, 0).getValue(CobbleTransmuterBlock.MODE));
        c.run("tick 0 5 0");
        assertEquals("mossy_cobblestone", block(c, 1, 5, 0));
        // Removing the catalyst likewise sets MODE back to NORMAL at once.
        c.run("block 0 4 0 air");
        assertEquals(CobbleTransmuterBlock.Mode.NORMAL, state(c, 0, 5, 0).getValue(CobbleTransmuterBlock.MODE));
    }

    @Test
    void shufflerTurnsTheFirstCyberlightIntoTheSecretOne() {
        GameConsole c = Game.start();
        c.run("block 0 -1 0 variant_shuffler");
        // The stack of 3 keeps its count while its item changes, as the " 3 id" ending of the
        // answer shows.
        assertTrue(c.run("rest cyberlight_blockz_0 3 on 0 -1 0").endsWith(" 3 betterblockz:cyberlight_secret_blockz_0"));
    }

    /**
     * An item converts once, when it is 5 ticks old; pink wool wraps to white; other cyberlight
     * variants and items of no cycle stay as they are.
     */
    @Test
    void shufflerActsOnlyAtAgeFiveAndOnlyOnItsCycles() {
        GameConsole c = Game.start();
        c.run("block 0 -1 0 variant_shuffler");
        // The last number is the item's age. At 4 the wool is untouched; at 10 it has been
        // converted exactly once, from pink to white and no further.
        assertTrue(c.run("rest pink_wool 2 on 0 -1 0 4").endsWith(" 2 minecraft:pink_wool"));
        assertTrue(c.run("rest pink_wool 2 on 0 -1 0 10").endsWith(" 2 minecraft:white_wool"));
        // Each kind of item has its own cycle: here stained glass goes from white to light gray.
        assertTrue(c.run("rest white_stained_glass on 0 -1 0").endsWith(" minecraft:light_gray_stained_glass"));
        assertTrue(c.run("rest pink_terracotta on 0 -1 0").endsWith(" minecraft:white_terracotta"));
        // Of the cyberlight variants, 1 is left alone while 0 is shuffled.
        assertTrue(c.run("rest cyberlight_blockz_1 on 0 -1 0").endsWith(" betterblockz:cyberlight_blockz_1"));
        assertTrue(c.run("rest stone on 0 -1 0").endsWith(" minecraft:stone"));
    }

    /** Cyberlight and a glowing zeon block go dark while powered and light again once it is off. */
    @Test
    void poweredCyberlightAndGlowingBlocksGoDarkUntilThePowerIsOff() {
        GameConsole c = Game.start();
        c.run("block 0 0 2 cyberlight_blockz_3");
        c.run("block 2 0 2 zeon_red_blockz_0");
        // The power source at 1 0 2 sits between both blocks, so one switch reaches both.
        c.run("power 1 0 2 on");
        assertFalse(state(c, 0, 0, 2).getValue(CyberLightRedstoneControlBlock.LIT));
        // Unlit, the cyberlight gives light 0; lit again, it gives 15.
        assertEquals(0, state(c, 0, 0, 2).getLightEmission());
        assertFalse(state(c, 2, 0, 2).getValue(GlowingBlock.LIT));
        c.run("power 1 0 2 off");
        assertTrue(state(c, 0, 0, 2).getValue(CyberLightRedstoneControlBlock.LIT));
        assertEquals(15, state(c, 0, 0, 2).getLightEmission());
        assertTrue(state(c, 2, 0, 2).getValue(GlowingBlock.LIT));
    }

    @Test
    void multiTextureBlockCyclesModeOnRightClick() {
        GameConsole c = Game.start();
        c.run("block 0 0 2 iron_blockz_6");
        List<Integer> modes = new ArrayList<>();
        // MODE is read after each of five clicks on the same block. The sequence 1, 2, 3, 4, 0
        // shows five modes that wrap after 4.
        for (int i = 0; i < 5; i++) {
            c.run("use 0 0 2 up");
            modes.add(state(c, 0, 0, 2).getValue(MultiTextureBlock.MODE));
        }
        assertEquals(List.of(1, 2, 3, 4, 0), modes);
    }
}
