package net.ralsavo.betterblockz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.neoforged.fml.loading.GameConsole;

import org.junit.jupiter.api.Test;

/** What hovering over the mod's items shows, by the generated names. */
class TooltipsTest {

    @Test
    void variantLoreAndToolTooltipsWithAndWithoutShift() {
        GameConsole c = Game.start();
        c.run("give main iron_blockz_1");
        // Index 1 is the pillar variant.
        assertTrue(tooltip(c, "tooltip").contains("Type: Pillar"));
        c.run("give main omni_spade");
        assertEquals(List.of("\u00a76BlockZ Cycler\u00a7r", "\u00a77Press \u00a7e[Shift]\u00a77 for Info\u00a7r"),
                tooltip(c, "tooltip"));
        // With shift held the spade gives five lines, and the last one names the R key.
        List<String> shift = tooltip(c, "tooltip shift");
        assertEquals(5, shift.size());
        assertEquals("\u00a77Press R to \u00a7bToggle Pillar Axis\u00a7r", shift.get(4));
    }

    /** Pillar, CTM, rotatable and top-rotate indices name their kind; a plain one is Standard. */
    @Test
    void loreNamesTheKindOfEachVariant() {
        GameConsole c = Game.start();
        // The array index is the variant index, so this order must follow the variant numbering.
        String[] kinds = {"Standard", "Pillar", "CTM", "Rotatable", "Top Rotate"};
        for (int i = 0; i < kinds.length; i++) {
            c.run("give main iron_blockz_" + i);
            assertTrue(tooltip(c, "tooltip").contains("Type: " + kinds[i]), "iron_blockz_" + i);
        }
    }

    /** With shift the meta wand lists the current wand's lines until the first key that has no text. */
    @Test
    void metaWandShowsTheCurrentWandsShiftLinesUpToTheFirstMissing() {
        GameConsole c = Game.start();
        c.run("give main meta_wand");
        List<String> placer = tooltip(c, "tooltip shift");
        assertEquals(7, placer.size());
        assertEquals("\u00a77Press \u00a7e[Shift]\u00a77 for Info\u00a7r", placer.get(2));
        // After the drop, the tooltip is the replacer's: five lines rather than the placer's
        // seven.
        c.run("drop");
        List<String> replacer = tooltip(c, "tooltip shift");
        assertEquals(5, replacer.size());
        assertEquals("\u00a77Sneak + Right-Click air to \u00a7bChange Mode\u00a7r", replacer.get(4));
    }

    private static List<String> tooltip(GameConsole c, String action) {
        // Each line of console output is one tooltip line.
        return c.run(action).lines().toList();
    }
}
