/*
 * Intercepts mouse-wheel scrolling inside container screens. When the scroll modifier key is held
 * over a slot containing one of the mod's variant blocks, the scroll is consumed and the slot's
 * menu index and direction are sent to the server instead of reaching the screen. The set of
 * eligible blocks is built lazily on the first scroll event and reused afterwards.
 */
package net.ralsavo.betterblockz.client.input;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.ralsavo.betterblockz.block.ModBlocks;
import net.ralsavo.betterblockz.client.keymap.ModKeyMappings;
import net.ralsavo.betterblockz.network.ModPayloads;

@EventBusSubscriber(modid = "betterblockz", value = Dist.CLIENT)
public class InventoryScrollHandler {
    /**
     * Stays null until the first scroll event; ensureInit is the only writer and fills it once, so
     * later calls only read it.
     */
    private static Set<Block> VARIANT_BLOCKS;

    /**
     * Gathers every block from the VARIANTS arrays and the four cyberlight lists into one set, so
     * each scroll needs a single hash lookup.
     */
    private static void ensureInit() {
        if (VARIANT_BLOCKS != null) return;
        VARIANT_BLOCKS = new HashSet<>();
        for (DeferredBlock<?>[] arr : ModBlocks.VARIANTS.values()) {
            for (DeferredBlock<?> def : arr) {
                Block block = def.get();
                if (block != null) VARIANT_BLOCKS.add(block);
            }
        }
        ModBlocks.CYBERLIGHT_THIN.forEach(def -> VARIANT_BLOCKS.add(def.get()));
        ModBlocks.CYBERLIGHT_THIN_ALT.forEach(def -> VARIANT_BLOCKS.add(def.get()));
        ModBlocks.CYBERLIGHT_BAR.forEach(def -> VARIANT_BLOCKS.add(def.get()));
        ModBlocks.CYBERLIGHT_BAR_VERTICAL.forEach(def -> VARIANT_BLOCKS.add(def.get()));
    }

    @SubscribeEvent
    public static void onMouseScroll(ScreenEvent.MouseScrolled.Pre event) {
        ensureInit();
        Minecraft mc = Minecraft.getInstance();
        if (!(event.getScreen() instanceof AbstractContainerScreen<?> screen)) return;
        if (mc.player == null) return;
        Slot hovered = screen.getSlotUnderMouse();
        if (hovered == null || !hovered.hasItem()) return;
        ItemStack stack = hovered.getItem();
        if (!(stack.getItem() instanceof BlockItem blockItem)) return;
        Block block = blockItem.getBlock();
        if (!VARIANT_BLOCKS.contains(block)) return;
        double delta = event.getScrollDeltaY();
        // A delta under 0.01 in magnitude, such as 0.005, counts as no scroll and is left for the
        // screen.
        if (Math.abs(delta) < 0.01) return;
        long window = mc.getWindow().getWindow();
        // Polls the bound key's code directly on the window handle, so the check reflects the
        // physical key at this moment.
        int key = ModKeyMappings.getBlockzScrollModifier().getKey().getValue();
        if (!InputConstants.isKeyDown(window, key)) return;
        // Cancelled before the bounds check, so a modified scroll over a variant block never
        // reaches the screen even if no packet is sent.
        event.setCanceled(true);
        int slot = hovered.index;
        // The index is the slot's position in the menu. A delta of -1.0 (wheel down) sends true
        // and +1.0 sends false.
        if (slot >= 0 && slot < screen.getMenu().slots.size()) {
            ModPayloads.sendBlockZScrollSlot(slot, delta <= 0);
        }
    }
}
