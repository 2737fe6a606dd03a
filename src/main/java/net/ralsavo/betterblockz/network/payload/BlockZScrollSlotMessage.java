/*
 * Sends a slot number and a direction flag to the server, where
 * BlockInteractEvents.cycleVariantSlot steps the variant for that slot instead of the one in hand.
 */
package net.ralsavo.betterblockz.network.payload;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.ralsavo.betterblockz.BlockInteractEvents;

/** C→S: cycle the variant of a specific slot. */
public class BlockZScrollSlotMessage {

    private final int slot;
    private final boolean forward;

    public BlockZScrollSlotMessage(int slot, boolean forward) {
        this.slot    = slot;
        this.forward = forward;
    }

    public static void encode(BlockZScrollSlotMessage msg, FriendlyByteBuf buf) {
        // Field order here is the wire order: decode reads the int before the boolean, so the two
        // methods must change together.
        buf.writeInt(msg.slot);
        buf.writeBoolean(msg.forward);
    }

    public static BlockZScrollSlotMessage decode(FriendlyByteBuf buf) {
        return new BlockZScrollSlotMessage(buf.readInt(), buf.readBoolean());
    }

    public static void handle(BlockZScrollSlotMessage msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;
            // The slot is passed through exactly as the client sent it.
            BlockInteractEvents.cycleVariantSlot(player, msg.slot, msg.forward);
        });
        ctx.get().setPacketHandled(true);
    }
}
