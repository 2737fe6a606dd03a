/*
 * Tests the meta wand in a scripted game: each test starts a fresh console, puts the wand in the
 * main hand and drives it with text commands. Dropping changes the STORED_WAND_TYPE_INDEX
 * component on the held stack instead of throwing the item. Use is passed on to whichever wand
 * that index selects, and what that wand writes is kept on the meta wand's stack.
 */
package net.ralsavo.betterblockz.item.custom;

import static net.ralsavo.betterblockz.Game.actionBar;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.loading.GameConsole;
import net.ralsavo.betterblockz.Game;
import net.ralsavo.betterblockz.component.ModDataComponents;

import org.junit.jupiter.api.Test;

/** The Meta Wand, which holds the auto placer, replacer, omni spade and extender. */
class MetaWandItemTest {

    @Test
    void dropSelectsTheNextWandAndUseIsForwardedToIt() {
        GameConsole c = Game.start();
        c.run("give main meta_wand");
        // This reference is kept so the later asserts read components from this very stack; they
        // pass only if drop and use change it in place rather than swapping in a new stack.
        ItemStack wand = c.player.getMainHandItem();
        assertTrue(c.run("drop").contains("kept"));
        // One drop from a fresh wand gives index 1, which the action bar then names Replacer.
        assertEquals(1, wand.get(ModDataComponents.STORED_WAND_TYPE_INDEX.get()));
        assertTrue(actionBar(c).startsWith("Switched to: ") && actionBar(c).contains("Replacer"));
        c.run("sneak on");
        // Sneak-using the block below the start position goes to the replacer, which saves that
        // block, stone, as STORED_BLOCK on the meta wand.
        c.run("use 0 -1 0 up");
        assertEquals(ResourceLocation.withDefaultNamespace("stone"), wand.get(ModDataComponents.STORED_BLOCK.get()));
    }

    /** After the fourth wand the first comes back, and the wand itself is never thrown. */
    @Test
    void dropWrapsAfterTheLastWandAndNeverThrowsIt() {
        GameConsole c = Game.start();
        c.run("give main meta_wand");
        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            c.run("drop");
            indices.add(c.player.getMainHandItem().get(ModDataComponents.STORED_WAND_TYPE_INDEX.get()));
        }
        // Four drops from index 0 go 1, 2, 3 and back to 0, so the cycle holds exactly four wands.
        assertEquals(List.of(1, 2, 3, 0), indices);
        assertEquals("meta_wand", Game.held(c));
        // No item entity appears in the level, so dropping never puts the wand into the world.
        assertFalse(c.level.getAllEntities().stream().anyMatch(e -> e instanceof ItemEntity));
    }

    /** The auto placer has no use of its own; the omni spade's mode change lands on the meta wand. */
    @Test
    void airUseIsForwardedAndWhatItChangesStays() {
        GameConsole c = Game.start();
        c.run("give main meta_wand");
        c.run("sneak on");
        // Index 0, the auto placer, answers a sneaking air use with PASS and sets no BUILDER_MODE.
        assertTrue(c.run("use air").contains("result: PASS"));
        assertFalse(c.player.getMainHandItem().has(ModDataComponents.BUILDER_MODE.get()));
        c.run("drop");
        c.run("drop");
        // Two drops reach index 2, the omni spade; its sneak-in-air step moves from the default
        // mode 3 to 4, Area Mode Large, and stores that on the meta wand.
        c.run("use air");
        assertEquals("Area Mode Large", actionBar(c));
        assertEquals(4, c.player.getMainHandItem().get(ModDataComponents.BUILDER_MODE.get()));
    }

    @Test
    void nameShowsTheCurrentWandWithoutRepeatingBlockZ() {
        GameConsole c = Game.start();
        c.run("give main meta_wand");
        c.run("drop");
        // The regex strips section-sign formatting codes, each being the sign plus the next
        // character, so only the plain name is compared.
        String name = c.player.getMainHandItem().getHoverName().getString().replaceAll("\u00a7.", "");
        assertEquals("BlockZ Master: Replacer", name);
    }
}
