package net.ralsavo.betterblockz;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.ralsavo.betterblockz.block.ModBlocks;
import net.ralsavo.betterblockz.client.keymap.ModKeyMappings;
import net.ralsavo.betterblockz.client.screen.BlockZVariantSelectorScreen;
import net.ralsavo.betterblockz.command.LayoutBlocksCommand;
import net.ralsavo.betterblockz.component.ModDataComponents;
import net.ralsavo.betterblockz.item.ModItems;
import net.ralsavo.betterblockz.network.KeyActionHandler;
import net.ralsavo.betterblockz.network.ModPayloads;

/**
 * The mod's entry point. The registers are handed the mod bus here, during construction, so they
 * are filled when the host fires registration; payloads, data generation and the input handlers
 * subscribe themselves.
 */
@Mod("betterblockz")
public class BetterBlockZ {

    /**
     * Blocks, items, components and tabs go to the mod bus and are filled when it fires
     * registration; commands belong to the game bus.
     */
    public BetterBlockZ(IEventBus modEventBus) {
        // Blocks first: registering them also queues their block items in ModItems.ITEMS.
        ModBlocks.BLOCKS.register(modEventBus);
        // Touching ModBlocks.BLOCKS above ran ModBlocks' static setup, so by now ModItems.ITEMS
        // already holds every block item it queued.
        ModItems.register(modEventBus);
        ModDataComponents.register(modEventBus);
        ModCreativeTabs.register(modEventBus);
        // Command registration is a game-bus event, so this listener goes on NeoForge.EVENT_BUS
        // rather than the mod bus.
        NeoForge.EVENT_BUS.addListener(RegisterCommandsEvent.class,
                event -> LayoutBlocksCommand.register(event.getDispatcher()));
    }

    /**
     * Client only: the key mappings, and what their presses do each tick.
     */
    @EventBusSubscriber(modid = "betterblockz", value = Dist.CLIENT)
    public static class ClientEvents {

        @SubscribeEvent
        public static void registerKeys(RegisterKeyMappingsEvent event) {
            // All three mappings must be registered here or they never reach the controls screen.
            event.register(ModKeyMappings.getBlockzSwitch());
            event.register(ModKeyMappings.getBlockzScrollModifier());
            event.register(ModKeyMappings.getCyclePillarAxisKey());
        }

        @SubscribeEvent
        public static void onClientTick(ClientTickEvent.Post event) {
            Minecraft mc = Minecraft.getInstance();
            // The loop drains every press queued since the last tick, not just one.
            while (ModKeyMappings.getBlockzSwitch().consumeClick()) {
                KeyActionHandler.handleBlockZSwitch();
                // The screen closes itself when the held stack is not a block item.
                if (mc.player != null) mc.setScreen(new BlockZVariantSelectorScreen(mc.player.getMainHandItem()));
            }
            // Each queued press sends one cycle request.
            while (ModKeyMappings.getCyclePillarAxisKey().consumeClick()) {
                ModPayloads.sendPillarAxisCycle();
            }
        }
    }
}
