package net.ralsavo.betterblockz.item.custom;

import static net.ralsavo.betterblockz.Game.actionBar;
import static net.ralsavo.betterblockz.Game.block;
import static net.ralsavo.betterblockz.Game.sneakInAir;
import static net.ralsavo.betterblockz.Game.state;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.neoforged.fml.loading.GameConsole;
import net.ralsavo.betterblockz.Game;
import net.ralsavo.betterblockz.component.ModDataComponents;

import org.junit.jupiter.api.Test;

/** The Omni Spade (BlockZ Cycler). */
class OmniSpadeItemTest {

    /** Dirt and stone become their BlockZ; those turn back into dirt and into cobblestone. */
    @Test
    void spadeTurnsDirtAndStoneIntoBlockzAndBack() {
        // The spade acts on the clicked block itself, not the cell above the clicked face.
        GameConsole c = Game.start();
        c.run("block 0 3 0 dirt");
        c.run("block 2 3 0 stone");
        c.run("give main omni_spade");
        c.run("use 0 3 0 up");
        c.run("use 2 3 0 up");
        assertEquals("dirt_blockz", block(c, 0, 3, 0));
        assertEquals("stone_blockz", block(c, 2, 3, 0));
        c.run("use 0 3 0 up");
        c.run("use 2 3 0 up");
        assertEquals("dirt", block(c, 0, 3, 0));
        // The way back is not symmetric: stone_blockz becomes cobblestone, not stone.
        assertEquals("cobblestone", block(c, 2, 3, 0));
    }

    /**
     * Clicking steps to the next variant of the family, sneaking to the previous one, wrapping at
     * both ends; a pillar it lands on takes the axis stored on the spade.
     */
    @Test
    void variantCyclingWrapsAndPillarsTakeTheStoredAxis() {
        GameConsole c = Game.start();
        c.run("block 0 3 0 iron_blockz_7");
        c.run("block 2 3 0 iron_blockz_0");
        c.run("give main omni_spade");
        // Forward from variant 7 wraps to 0, the first of this eight-variant family, and the
        // action bar names the new variant.
        c.run("use 0 3 0 up");
        assertEquals("iron_blockz_0", block(c, 0, 3, 0));
        assertEquals("\u2192 Luxe Iron Base", actionBar(c));
        c.run("sneak on");
        c.run("use 0 3 0 up");
        assertEquals("iron_blockz_7", block(c, 0, 3, 0));
        c.run("sneak off");
        // The axis is set directly on the held spade; the click below places iron_blockz_1, a
        // pillar, with that axis.
        c.player.getMainHandItem().set(ModDataComponents.PILLAR_AXIS.get(), Direction.Axis.X);
        c.run("use 2 3 0 up");
        assertEquals("iron_blockz_1", block(c, 2, 3, 0));
        assertEquals(Direction.Axis.X, state(c, 2, 3, 0).getValue(RotatedPillarBlock.AXIS));
    }

    /**
     * Sneak in the air steps the five modes from 3, the mode a fresh spade acts in, wrapping; Line
     * Mode (7) converts seven blocks of the clicked kind along the facing.
     */
    @Test
    void sneakInAirCyclesFiveModesAndLineModeConvertsSeven() {
        GameConsole c = Game.start();
        c.run("give main omni_spade");
        // Starting from 3, the presses give 4 (Area Mode Large), 0 (Block Mode) and 1 (Line Mode
        // (7)).
        assertEquals(List.of("Area Mode Large", "Block Mode", "Line Mode (7)"), sneakInAir(c, 3));
        c.run("use 0 -1 0 up");
        // The line starts at the clicked block (0, -1, 0) and covers z = 0..6; unlike the
        // crafter's line, it leaves no gap at the player's cell.
        for (int z = 0; z < 7; z++) {
            assertEquals("stone_blockz", block(c, 0, -1, z));
        }
        assertEquals("stone", block(c, 0, -1, 7));
        // The line is one block wide: neither z = 7 nor x = 1 is converted.
        assertEquals("stone", block(c, 1, -1, 0));
    }

    /** Line Mode converts no block past the world border. */
    @Test
    void lineModeStopsAtTheWorldBorder() {
        GameConsole c = Game.start();
        c.run("border 10");
        c.run("give main omni_spade");
        // Mode 1 is Line Mode (7), set here directly instead of by pressing through the cycle.
        c.player.getMainHandItem().set(ModDataComponents.BUILDER_MODE.get(), 1);
        c.run("use 0 -1 0 up");
        assertEquals("stone_blockz", block(c, 0, -1, 4));
        // Border 10 lets z = 4 convert and leaves z = 5 as stone.
        assertEquals("stone", block(c, 0, -1, 5));
    }
}
