/*
 * Handles in-world mouse input while no screen is open. With the scroll modifier held and one of
 * the mod's variant blocks in the main hand, a wheel step sends a scroll request to the server and
 * a middle click sends a reset request; each cancels the vanilla action. Both handlers decide
 * membership by scanning the VARIANTS arrays and the four cyberlight lists for the held block
 * again on every event. Scrolling inside container screens is left to InventoryScrollHandler.
 */
package net.ralsavo.betterblockz.client.input;

import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.InputEvent;
import net.ralsavo.betterblockz.block.ModBlocks;
import net.ralsavo.betterblockz.client.keymap.ModKeyMappings;
import net.ralsavo.betterblockz.network.ModPayloads;

import org.lwjgl.glfw.GLFW;

@EventBusSubscriber(modid = "betterblockz", value = Dist.CLIENT)
public class MouseInputHandler {

    @SubscribeEvent
    public static void onMouseScroll(InputEvent.MouseScrollingEvent event) {
        // An event already cancelled by an earlier listener is left alone.
        if (event.isCanceled()) return;
        Minecraft mc = Minecraft.getInstance();
        // Only in-world input counts; with any screen open, both the scroll and the click pass
        // through untouched.
        if (mc.player == null || mc.screen != null) return;
        ItemStack stack = mc.player.getMainHandItem();
        if (!(stack.getItem() instanceof BlockItem blockItem)) return;
        Block heldBlock = blockItem.getBlock();
        // Compares each resolved holder to the held block by identity, stopping at the first group
        // that contains it.
        boolean isBlockZVariant = ModBlocks.VARIANTS.values().stream()
            .flatMap(Arrays::stream)
            .anyMatch(def -> def.get() == heldBlock)
            || ModBlocks.CYBERLIGHT_THIN.stream().anyMatch(def -> def.get() == heldBlock)
            || ModBlocks.CYBERLIGHT_THIN_ALT.stream().anyMatch(def -> def.get() == heldBlock)
            || ModBlocks.CYBERLIGHT_BAR.stream().anyMatch(def -> def.get() == heldBlock)
            || ModBlocks.CYBERLIGHT_BAR_VERTICAL.stream().anyMatch(def -> def.get() == heldBlock);
        if (!isBlockZVariant) return;
        // Without the modifier the event is not cancelled, so normal hotbar scrolling still works.
        if (ModKeyMappings.getBlockzScrollModifier().isDown()) {
            double scrollDeltaY = event.getScrollDeltaY();
            // Wheel up sends false and wheel down sends true, matching the inventory handler's
            // direction. A zero delta sends nothing and is not cancelled.
            if (scrollDeltaY > 0) {
                ModPayloads.sendBlockZScroll(false);
                event.setCanceled(true);
            } else if (scrollDeltaY < 0) {
                ModPayloads.sendBlockZScroll(true);
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent
    public static void onMouseButton(InputEvent.MouseButton.Pre event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.screen != null) return;
        // Only the press of the middle button is handled; the release is ignored, so one click
        // sends one reset.
        if (event.getButton() == GLFW.GLFW_MOUSE_BUTTON_MIDDLE && event.getAction() == GLFW.GLFW_PRESS) {
            // The modifier is checked before the held-item scan, so a plain middle click exits
            // before any lookup.
            if (!ModKeyMappings.getBlockzScrollModifier().isDown()) return;
            ItemStack stack = mc.player.getMainHandItem();
            if (!(stack.getItem() instanceof BlockItem blockItem)) return;
            Block heldBlock = blockItem.getBlock();
            boolean isBlockZVariant = ModBlocks.VARIANTS.values().stream()
                .flatMap(Arrays::stream)
                .anyMatch(def -> def.get() == heldBlock)
                || ModBlocks.CYBERLIGHT_THIN.stream().anyMatch(def -> def.get() == heldBlock)
                || ModBlocks.CYBERLIGHT_THIN_ALT.stream().anyMatch(def -> def.get() == heldBlock)
                || ModBlocks.CYBERLIGHT_BAR.stream().anyMatch(def -> def.get() == heldBlock)
                || ModBlocks.CYBERLIGHT_BAR_VERTICAL.stream().anyMatch(def -> def.get() == heldBlock);
            if (isBlockZVariant) {
                // Cancelling stops the vanilla middle-click action from also running.
                ModPayloads.sendBlockZResetVariant();
                event.setCanceled(true);
            }
        }
    }
}
