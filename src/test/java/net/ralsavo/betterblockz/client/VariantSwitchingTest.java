package net.ralsavo.betterblockz.client;

import static net.ralsavo.betterblockz.Game.actionBar;
import static net.ralsavo.betterblockz.Game.held;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.loading.GameConsole;
import net.ralsavo.betterblockz.Game;
import net.ralsavo.betterblockz.client.screen.BlockZVariantSelectorScreen;
import net.ralsavo.betterblockz.component.ModDataComponents;
import net.ralsavo.betterblockz.network.ModPayloads;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The client's keys, wheel and selector, and what the server makes of them. */
class VariantSwitchingTest {
    private GameConsole c;

    @BeforeEach
    void start() {
        // Every test gets a fresh world, but the client and its key states are shared.
        c = Game.start();
    }

    /** Key mappings and the screen are global: leave none held or open for the next test. */
    @AfterEach
    void releaseKeys() {
        // A Left Alt left held would turn the next test's wheel into variant steps.
        c.run("hold alt off");
        // An open selector would swallow the next test's input.
        Minecraft.getInstance().setScreen(null);
    }

    @Test
    void altScrollStepsTheHeldVariantAndMiddleClickResetsIt() {
        c.run("give main zoea_2_blockz_3 5");
        c.run("hold alt on");
        // A wheel step of -1 moves forward, from variant 3 to variant 4.
        assertTrue(c.run("scroll -1").contains("scroll taken by the mod"));
        assertEquals("zoea_2_blockz_4", held(c));
        // Middle click resets the variant to 0 and keeps the stack's count.
        assertTrue(c.run("middle").contains("middle-click taken by the mod"));
        assertEquals("zoea_2_blockz_0", held(c));
        assertEquals(5, c.player.getMainHandItem().getCount());
    }

    /** Up from the first variant gives the last and down from the last the first; light lists too. */
    @Test
    void scrollingWrapsAtBothEndsOfAGroup() {
        c.run("give main zoea_2_blockz_0");
        c.run("hold alt on");
        // Scrolling up from 0 wraps round to 15, the last of the group's 16 variants.
        c.run("scroll 1");
        assertEquals("zoea_2_blockz_15", held(c));
        c.run("scroll -1");
        assertEquals("zoea_2_blockz_0", held(c));
        c.run("give main cyberlight_bar_15");
        // A light list wraps too: down from cyberlight_bar_15 gives cyberlight_bar_0.
        c.run("scroll -1");
        assertEquals("cyberlight_bar_0", held(c));
    }

    /** Without Left Alt, or with a block of no group, the wheel and middle button stay the game's. */
    @Test
    void withoutTheModifierOrAVariantTheInputStaysTheGames() {
        c.run("give main zoea_2_blockz_3");
        assertTrue(c.run("scroll -1").contains("scroll: hotbar moves"));
        assertTrue(c.run("middle").contains("middle-click: pick block"));
        // Over a container slot without Alt, the wheel still moves the hotbar and leaves the item
        // as it was.
        assertTrue(c.run("scroll -1 slot 0").contains("scroll: hotbar moves"));
        assertEquals("zoea_2_blockz_3", held(c));
        c.run("container close");
        c.run("give main stone");
        c.run("hold alt on");
        // Stone belongs to no group, so even with Alt held the wheel stays the game's.
        assertTrue(c.run("scroll -1").contains("scroll: hotbar moves"));
        assertTrue(c.run("middle").contains("middle-click: pick block"));
        assertEquals("stone", held(c));
    }

    /** The server range-checks what a client sends: an index or slot outside the group changes nothing. */
    @Test
    void anOutOfRangeIndexOrSlotChangesNothing() {
        c.run("give main zoea_2_blockz_3 5");
        // 16 is one past the last index of the 16-variant group, and -1 is one before the first.
        ModPayloads.sendSetVariant(16);
        ModPayloads.sendSetVariant(-1);
        // Slots 36 and -1 are sent as if from a client; the server must refuse both.
        ModPayloads.sendBlockZScrollSlot(36, true);
        ModPayloads.sendBlockZScrollSlot(-1, true);
        assertEquals("zoea_2_blockz_3", held(c));
        assertEquals(5, c.player.getMainHandItem().getCount());
    }

    @Test
    void altScrollOverAContainerSlotStepsThatSlot() {
        c.run("slot 10 zeon_red_blockz_1 2");
        c.run("hold alt on");
        // Over slot 10, the step acts on that slot rather than on the hand, and the slot keeps its
        // count of 2.
        assertTrue(c.run("scroll -1 slot 10").contains("scroll taken by the mod"));
        ItemStack slot = c.player.getInventory().getItem(10);
        assertEquals("zeon_red_blockz_2", Game.item(slot));
        assertEquals(2, slot.getCount());
        // A step of 1 goes back, so the slot returns to index 1.
        c.run("scroll 1 slot 10");
        assertEquals("zeon_red_blockz_1", Game.item(c.player.getInventory().getItem(10)));
    }

    @Test
    void selectorSetsTheVariantReleasedOn() {
        c.run("give main zoea_2_blockz_3 5");
        c.run("press v");
        assertInstanceOf(BlockZVariantSelectorScreen.class, Minecraft.getInstance().screen);
        int[] icon = icon("zoea_2_blockz_9");
        // The move puts the cursor on the icon before the release.
        c.run("mouse move " + icon[0] + " " + icon[1]);
        // The release is two pixels in from the icon's drawn position, still on the icon.
        c.run("mouse release " + (icon[0] + 2) + " " + (icon[1] + 2));
        assertNull(Minecraft.getInstance().screen);
        assertEquals("zoea_2_blockz_9", held(c));
        assertEquals(5, c.player.getMainHandItem().getCount());
    }

    /**
     * A release between icons keeps the grid open, one outside it closes it unchanged; a block of
     * no group gets no grid, and an item that is no block not even a screen.
     */
    @Test
    void selectorClosesWithoutAChoice() {
        c.run("give main zoea_2_blockz_3");
        c.run("press v");
        int[] first = icon("zoea_2_blockz_0");
        // A release 18 to the right of the first icon falls between icons, so the grid stays open.
        c.run("mouse release " + (first[0] + 18) + " " + first[1]);
        assertInstanceOf(BlockZVariantSelectorScreen.class, Minecraft.getInstance().screen);
        // A release at 5 5 is outside the grid, so the screen closes and the held variant is
        // unchanged.
        c.run("mouse release 5 5");
        assertNull(Minecraft.getInstance().screen);
        assertEquals("zoea_2_blockz_3", held(c));

        c.run("give main stone");
        c.run("press v");
        // Stone gets no grid, and the console reports the screen as closed.
        assertTrue(c.run("screen").contains("screen closed"));
        c.run("give main omni_spade");
        c.run("press v");
        // The spade is no block, so no screen is opened at all.
        assertNull(Minecraft.getInstance().screen);
    }

    /** Y, Z, X and round again, told in the action bar; any other held item is left alone. */
    @Test
    void pillarAxisKeyCyclesTheSpadesAxis() {
        c.run("give main omni_spade");
        // This keeps the stack object itself, so the test relies on R setting the component on the
        // held stack rather than replacing the stack.
        ItemStack spade = c.player.getMainHandItem();
        c.run("press r");
        // The cycle starts from Y, so the first press gives Z.
        assertEquals(Direction.Axis.Z, spade.get(ModDataComponents.PILLAR_AXIS.get()));
        assertEquals("Pillar axis set to: Horizontal (North\u2013South)", actionBar(c));
        c.run("press r");
        assertEquals(Direction.Axis.X, spade.get(ModDataComponents.PILLAR_AXIS.get()));
        c.run("press r");
        assertEquals(Direction.Axis.Y, spade.get(ModDataComponents.PILLAR_AXIS.get()));
        assertEquals("Pillar axis set to: Vertical", actionBar(c));

        c.run("give main iron_blockz_1");
        c.run("press r");
        // The three messages all come from the spade's presses; R on another item adds none.
        assertEquals(3, c.player.getActionBarMessages().size());
        assertFalse(c.player.getMainHandItem().has(ModDataComponents.PILLAR_AXIS.get()));
    }

    /** Where the open screen drew the grid icon of the item (the preview is drawn scaled). */
    private int[] icon(String path) {
        // A newline is appended so that the last drawn line still ends the way the pattern
        // requires.
        Matcher m = Pattern.compile("item betterblockz:" + path + " (\\d+) (\\d+)\\n").matcher(c.run("screen") + "\n");
        assertTrue(m.find(), path + " is drawn");
        return new int[]{Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2))};
    }
}
