/*
 * Exercises the Block Replacer through console clicks. A sneak-click on a block saves it, with its
 * axis or facing, into data components on the held stack, and a plain click replaces the clicked
 * block with the saved one. Sneak-clicks in the air step through modes that widen one click to a
 * line or an area. Creative tests place blocks for free, while the survival test pays each block
 * from the inventory; a refused save and the world border are checked as limits.
 */
package net.ralsavo.betterblockz.item.custom;

import static net.ralsavo.betterblockz.Game.actionBar;
import static net.ralsavo.betterblockz.Game.block;
import static net.ralsavo.betterblockz.Game.sneakInAir;
import static net.ralsavo.betterblockz.Game.state;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.neoforged.fml.loading.GameConsole;
import net.ralsavo.betterblockz.Game;
import net.ralsavo.betterblockz.block.custom.RotatableBlock;
import net.ralsavo.betterblockz.component.ModDataComponents;

import org.junit.jupiter.api.Test;

/** The Block Replacer. */
class BlockReplacerItemTest {

    @Test
    void sneakClickSavesABlockAndClickReplacesWithIt() {
        GameConsole c = Game.start();
        c.run("mode creative");
        // The bracket sets the state directly, so the block to save faces east whatever way the
        // player looks.
        c.run("block 0 0 2 iron_blockz_3[facing=east]");
        c.run("block 2 0 2 dirt");
        c.run("give main block_replacer");
        c.run("sneak on");
        c.run("use 0 0 2 up");
        c.run("sneak off");
        // Sneak is off, so this click replaces instead of saving, and the dirt becomes
        // iron_blockz_3 still facing east.
        c.run("use 2 0 2 up");
        assertEquals("iron_blockz_3", block(c, 2, 0, 2));
        assertEquals(Direction.EAST, state(c, 2, 0, 2).getValue(RotatableBlock.FACING));
    }

    /** A saved axis or facing is replayed; saving a block without one drops what an earlier save kept. */
    @Test
    void savingKeepsAxisOrFacingAndClearsStaleOnes() {
        GameConsole c = Game.start();
        c.run("mode creative");
        c.run("block 0 0 2 iron_blockz_1[axis=x]");
        c.run("block 1 0 2 cyberlight_thin_0[facing=west]");
        c.run("block 2 0 2 iron_blockz_0");
        c.run("block 3 0 2 dirt");
        c.run("give main block_replacer");
        // The stack is kept in a variable so its components can be read after each click.
        ItemStack replacer = c.player.getMainHandItem();
        c.run("sneak on");
        c.run("use 0 0 2 up");
        // The axis is stored as its serialized name, the string "x".
        assertEquals("x", replacer.get(ModDataComponents.STORED_AXIS.get()));
        c.run("sneak off");
        c.run("use 3 0 2 up");
        assertEquals(Direction.Axis.X, state(c, 3, 0, 2).getValue(RotatedPillarBlock.AXIS));
        c.run("sneak on");
        c.run("use 1 0 2 up");
        assertEquals("west", replacer.get(ModDataComponents.STORED_FACING.get()));
        // Saving the west-facing light stores a facing and drops the earlier axis.
        assertNull(replacer.get(ModDataComponents.STORED_AXIS.get()));
        // Sneak is still on, so this click saves iron_blockz_0, which has neither property, and
        // the stored facing is dropped too.
        c.run("use 2 0 2 up");
        assertNull(replacer.get(ModDataComponents.STORED_FACING.get()));
    }

    /** In survival each block costs one item from the inventory and gives back the replaced block's drop. */
    @Test
    void survivalPaysOneBlockEachAndGetsTheDrops() {
        // No mode command runs, so this test plays in survival.
        GameConsole c = Game.start();
        c.run("block 0 0 2 copper_blockz_0");
        c.run("block 2 0 2 dirt");
        c.run("give main block_replacer");
        c.run("sneak on");
        c.run("use 0 0 2 up");
        c.run("sneak off");
        c.run("use 2 0 2 up");
        // The inventory holds none of the saved copper block, so the click is refused with this
        // message and the dirt stays.
        assertEquals("You don\u2019t have enough blocks!", actionBar(c));
        assertEquals("dirt", block(c, 2, 0, 2));

        c.run("slot 5 copper_blockz_0 2");
        c.run("use 2 0 2 up");
        assertEquals("copper_blockz_0", block(c, 2, 0, 2));
        // The two copper blocks in slot 5 paid for one, leaving 1, and the replaced dirt came back
        // as one item.
        assertEquals(1, Game.count(c, "copper_blockz_0"));
        assertEquals(1, Game.count(c, "dirt"));
    }

    @Test
    void blocksWithABlockEntityCannotBeSaved() {
        GameConsole c = Game.start();
        c.run("block 0 0 2 chest");
        c.run("give main block_replacer");
        c.run("sneak on");
        // Saving a chest returns FAIL with a chat message, and the stack gets no STORED_BLOCK
        // component.
        assertTrue(c.run("use 0 0 2 up").contains("result: FAIL"));
        assertEquals("You can\u2019t save this block.", c.player.getChatMessages().get(0).getString());
        assertFalse(c.player.getMainHandItem().has(ModDataComponents.STORED_BLOCK.get()));
    }

    /** Five modes wrap back to Block Mode; Line Mode (7) runs along the facing over blocks of the clicked kind. */
    @Test
    void sneakInAirCyclesFiveModesAndLineModeReplacesSeven() {
        GameConsole c = Game.start();
        c.run("mode creative");
        c.run("block 3 0 3 iron_blockz_0");
        c.run("give main block_replacer");
        c.run("sneak on");
        c.run("use 3 0 3 up");
        // Six presses from Block Mode run through all five modes and wrap once, so the replacer
        // ends in Line Mode (7).
        assertEquals(List.of("Line Mode (7)", "Line Mode (21)", "Area Mode Small", "Area Mode Large", "Block Mode",
                "Line Mode (7)"), sneakInAir(c, 6));
        // From the stone floor at 0 -1 0 the line covers z 0 to 6, seven blocks. z 7, and x 1
        // beside the start, stay stone.
        c.run("use 0 -1 0 up");
        for (int z = 0; z < 7; z++) {
            assertEquals("iron_blockz_0", block(c, 0, -1, z));
        }
        assertEquals("stone", block(c, 0, -1, 7));
        assertEquals("stone", block(c, 1, -1, 0));
    }

    /** Line Mode leaves the blocks past the world border as they are. */
    @Test
    void lineModeStopsAtTheWorldBorder() {
        GameConsole c = Game.start();
        c.run("mode creative");
        // With a border of size 10, the line is cut after z 4; z 5 stays stone where a full line
        // would reach z 6.
        c.run("border 10");
        c.run("block 3 0 3 iron_blockz_0");
        c.run("give main block_replacer");
        c.run("sneak on");
        c.run("use 3 0 3 up");
        // One sneak-press in the air takes Block Mode to Line Mode (7).
        c.run("use air");
        // Sneak goes off before the next click, so that click replaces instead of saving.
        c.run("sneak off");
        c.run("use 0 -1 0 up");
        assertEquals("iron_blockz_0", block(c, 0, -1, 4));
        assertEquals("stone", block(c, 0, -1, 5));
    }
}
