/*
 * Registers six client-to-server packets with NeoForge and holds both ends of each one. The send
 * methods at the bottom run on the client: each builds a payload record and hands it to
 * PacketDistributor.sendToServer. When a packet arrives, the matching handler first requires the
 * sender to be a ServerPlayer. It then defers the real work with enqueueWork, so the work runs on
 * the main server thread and not on the network thread. Variant changes are passed on to
 * BlockInteractEvents, while the pillar axis cycle is done here by rewriting a data component on
 * the held OmniSpadeItem stack.
 */
package net.ralsavo.betterblockz.network;

import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.ralsavo.betterblockz.BlockInteractEvents;
import net.ralsavo.betterblockz.component.ModDataComponents;
import net.ralsavo.betterblockz.item.custom.OmniSpadeItem;
import net.ralsavo.betterblockz.network.payload.BlockZResetPayload;
import net.ralsavo.betterblockz.network.payload.BlockZScrollPayload;
import net.ralsavo.betterblockz.network.payload.BlockZScrollSlotPayload;
import net.ralsavo.betterblockz.network.payload.BlockZSetVariantPayload;
import net.ralsavo.betterblockz.network.payload.BlockZSwitchPayload;
import net.ralsavo.betterblockz.network.payload.PillarAxisCyclePayload;

@EventBusSubscriber(modid = "betterblockz")
public class ModPayloads {

    /**
     * Each playToServer call binds a payload's TYPE and STREAM_CODEC to its handler, and every
     * payload built by the send methods needs an entry here. An arriving packet is decoded by
     * looking up its TYPE, so the TYPE id on both sides must match the one declared in the payload
     * record.
     */
    @SubscribeEvent
    public static void register(final RegisterPayloadHandlersEvent event) {
        event.registrar("betterblockz:blockz_switch").playToServer(
                BlockZSwitchPayload.TYPE,
                BlockZSwitchPayload.STREAM_CODEC,
                ModPayloads::handleBlockZSwitch
        );

        event.registrar("betterblockz:blockz_scroll").playToServer(
                BlockZScrollPayload.TYPE,
                BlockZScrollPayload.STREAM_CODEC,
                ModPayloads::handleBlockZScroll
        );

        event.registrar("betterblockz:blockz_reset").playToServer(
                BlockZResetPayload.TYPE,
                BlockZResetPayload.STREAM_CODEC,
                ModPayloads::handleBlockZReset
        );

        event.registrar("betterblockz:blockz_set_variant").playToServer(
                BlockZSetVariantPayload.TYPE,
                BlockZSetVariantPayload.STREAM_CODEC,
                ModPayloads::handleBlockZSetVariant
        );

        event.registrar("betterblockz:pillar_axis_cycle").playToServer(
                PillarAxisCyclePayload.TYPE,
                PillarAxisCyclePayload.STREAM_CODEC,
                ModPayloads::handlePillarAxisCycle
        );

        event.registrar("betterblockz:blockz_scroll_slot").playToServer(
                BlockZScrollSlotPayload.TYPE,
                BlockZScrollSlotPayload.STREAM_CODEC,
                ModPayloads::handleBlockZScrollSlot
        );
    }

    private static void handleBlockZScrollSlot(BlockZScrollSlotPayload payload, IPayloadContext ctx) {
        // The pattern test both rejects senders that are not server players and binds the player
        // that the queued lambda captures; in that case the packet is dropped without any work.
        if (!(ctx.player() instanceof ServerPlayer player)) return;
        // Slot and direction are passed on exactly as read from the packet.
        ctx.enqueueWork(() -> BlockInteractEvents.cycleVariantSlot(player, payload.slot(), payload.forward()));
    }

    private static void handleBlockZSwitch(BlockZSwitchPayload payload, IPayloadContext ctx) {
        if (!(ctx.player() instanceof ServerPlayer player)) return;
        ctx.enqueueWork(() -> {
            // no server-side action
        });
    }

    private static void handleBlockZScroll(BlockZScrollPayload payload, IPayloadContext ctx) {
        if (!(ctx.player() instanceof ServerPlayer player)) return;
        // Scrolling always acts on the main hand; forward picks the direction of the cycle.
        ctx.enqueueWork(() ->
                BlockInteractEvents.cycleVariant(player, InteractionHand.MAIN_HAND, payload.forward())
        );
    }

    private static void handleBlockZReset(BlockZResetPayload payload, IPayloadContext ctx) {
        if (!(ctx.player() instanceof ServerPlayer player)) return;
        // Reset goes through the same setVariant path as an explicit choice, with index 0.
        ctx.enqueueWork(() ->
                BlockInteractEvents.setVariant(player, InteractionHand.MAIN_HAND, 0)
        );
    }

    private static void handleBlockZSetVariant(BlockZSetVariantPayload payload, IPayloadContext ctx) {
        if (!(ctx.player() instanceof ServerPlayer player)) return;
        ctx.enqueueWork(() ->
                BlockInteractEvents.setVariant(player, InteractionHand.MAIN_HAND, payload.index())
        );
    }

    private static void handlePillarAxisCycle(PillarAxisCyclePayload payload, IPayloadContext ctx) {
        if (!(ctx.player() instanceof ServerPlayer player)) return;
        ctx.enqueueWork(() -> {
            // The held item is read inside the queued work, so it reflects the stack at the time
            // the server thread runs it, not when the packet arrived.
            var stack = player.getMainHandItem();
            // Nothing changes and no message is shown unless the main hand holds an OmniSpadeItem.
            if (!(stack.getItem() instanceof OmniSpadeItem)) return;

            // A stack without the component counts as Y, so the first press on a fresh spade
            // stores Z.
            var current = stack.getOrDefault(ModDataComponents.PILLAR_AXIS, Direction.Axis.Y);
            // Cycles Y to Z to X and back to Y, so three presses return to the starting axis; the
            // switch covers all three Axis constants and needs no default.
            var next = switch (current) {
                case Y -> Direction.Axis.Z;
                case Z -> Direction.Axis.X;
                case X -> Direction.Axis.Y;
            };
            // Writing the component onto the held stack is what makes the new axis persist between
            // presses.
            stack.set(ModDataComponents.PILLAR_AXIS, next);

            // show the new axis in the action bar
            var axisName = switch (next) {
                case X -> Component.translatable("axis.betterblockz.x");
                case Y -> Component.translatable("axis.betterblockz.y");
                case Z -> Component.translatable("axis.betterblockz.z");
            };
            // The new axis name is passed as an argument to the translated message, and true shows
            // it in the action bar instead of chat.
            player.displayClientMessage(Component.translatable("message.betterblockz.pillar_axis_set", axisName), true);
        });
    }

    /**
     * The send methods run on the client and only build and send a payload; any checks happen in
     * the server handlers above.
     */
    public static void sendBlockZScrollSlot(int slot, boolean forward) {
        PacketDistributor.sendToServer(new BlockZScrollSlotPayload(slot, forward));
    }

    public static void sendPillarAxisCycle() {
        PacketDistributor.sendToServer(new PillarAxisCyclePayload());
    }

    public static void sendBlockZSwitch() {
        PacketDistributor.sendToServer(new BlockZSwitchPayload());
    }

    public static void sendBlockZScroll(boolean forward) {
        PacketDistributor.sendToServer(new BlockZScrollPayload(forward));
    }

    public static void sendBlockZResetVariant() {
        PacketDistributor.sendToServer(new BlockZResetPayload());
    }

    public static void sendSetVariant(int index) {
        PacketDistributor.sendToServer(new BlockZSetVariantPayload(index));
    }
}
