/*
 * Boots the game through the test helper, then checks what the mod's start leaves behind. This
 * covers the registered blocks, items, data component and tab, the server-bound payloads, the
 * default key bindings and the layout command's reply. It also checks the creative tab's order,
 * with the family variants first and the other items after them.
 */
package net.ralsavo.betterblockz;

import static net.ralsavo.betterblockz.Game.id;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.loading.GameConsole;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.ralsavo.betterblockz.block.custom.CTMBlock;
import net.ralsavo.betterblockz.item.custom.OmniSpadeItem;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** What the loader's start leaves registered, and the creative tab built from it. */
class BetterBlockZTest {

    @Test
    void startRegistersContentPayloadsKeysAndCommands() {
        GameConsole c = Game.start();
        // iron_blockz_2 is a CTM block because pattern families put their CTM variant at index 2,
        // after the pillar check for index 1 fails.
        assertInstanceOf(CTMBlock.class, BuiltInRegistries.BLOCK.get(id("iron_blockz_2")));
        assertInstanceOf(OmniSpadeItem.class, BuiltInRegistries.ITEM.get(id("omni_spade")));
        assertNotNull(BuiltInRegistries.DATA_COMPONENT_TYPE.get(id("stored_block")));
        assertNotNull(BuiltInRegistries.CREATIVE_MODE_TAB.get(id("betterblockz_tab")));
        for (String payload : List.of("blockz_switch", "blockz_scroll", "blockz_reset", "blockz_set_variant",
                "pillar_axis_cycle", "blockz_scroll_slot")) {
            // The payload name is the assertion message, so a failure says which of the six is
            // unregistered.
            assertNotNull(PayloadRegistrar.toServer(id(payload)), payload);
        }
        // Default bindings are V to switch, left Alt as the scroll modifier and R to cycle the
        // pillar axis.
        assertEquals(GLFW.GLFW_KEY_V, KeyMapping.byName("key.betterblockz.switch").getKey().getValue());
        assertEquals(GLFW.GLFW_KEY_LEFT_ALT, KeyMapping.byName("key.betterblockz.scroll_modifier").getKey().getValue());
        assertEquals(GLFW.GLFW_KEY_R, KeyMapping.byName("key.betterblockz.cycle_pillar_axis").getKey().getValue());
        // A family name matching nothing still runs and reports zero generated families.
        assertTrue(c.run("/bbz_layout no_such_family").contains("BetterBlockZ: Generated 0 matching families."));
    }

    /**
     * 824 variant blocks (41 pattern families of 8, ztyl 14, lablink 20, hazard 10, the 4 zoea
     * bases, 16 sets of 16 and 48 colour families of 4), then the 13 items that place no block.
     */
    @Test
    void creativeTabListsEveryVariantBlockThenTheOtherItems() {
        Game.start();
        List<ItemStack> shown = BuiltInRegistries.CREATIVE_MODE_TAB.get(id("betterblockz_tab")).getDisplayItems();
        List<String> ids = shown.stream().map(Game::item).toList();
        assertEquals(837, ids.size());
        assertEquals("iron_blockz_0", ids.get(0));
        // Index 823 is the last variant block, because zome is the last colour prefix, pink the
        // last SetColor, and each colour family holds indices 0 to 3.
        assertEquals("zome_pink_blockz_3", ids.get(823));
        // Every one of the first 824 entries must be a block item with a _blockz_ id, so no
        // standalone block or light sits among them.
        assertTrue(shown.subList(0, 824).stream().allMatch(s -> s.getItem() instanceof BlockItem
                && Game.item(s).contains("_blockz_")));
        assertEquals(List.of("omni_spade", "color_changer", "cobble_crafter", "block_replacer", "showcase_wand",
                "auto_placer", "block_extend", "checkered_spade", "block_disconnect", "block_randomizer",
                "better_builder", "checkered_builder", "meta_wand"), ids.subList(824, 837));
        // Blocks registered outside families, such as blockz_core and the lights, stay out of the
        // tab.
        assertFalse(ids.contains("blockz_core") || ids.contains("cyberlight_thin_0"));
    }
}
