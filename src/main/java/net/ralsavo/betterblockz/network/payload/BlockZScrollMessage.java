/*
 * Carries one direction flag from client to server, where BlockInteractEvents.cycleVariant runs on
 * the server thread to step the variant in the sender's hand from m_7655_.
 */
package net.ralsavo.betterblockz.network.payload;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.ralsavo.betterblockz.BlockInteractEvents;

/** C→S: cycle to the next/previous variant in the used hand. */
public class BlockZScrollMessage {

    private final boolean forward;

    public BlockZScrollMessage(boolean forward) {
        this.forward = forward;
    }

    public static void encode(BlockZScrollMessage msg, FriendlyByteBuf buf) {
        buf.writeBoolean(msg.forward);
    }

    public static BlockZScrollMessage decode(FriendlyByteBuf buf) {
        return new BlockZScrollMessage(buf.readBoolean());
    }

    public static void handle(BlockZScrollMessage msg, Supplier<NetworkEvent.Context> ctx) {
        // The work is queued rather than run inline, so the cycle happens on the main thread; the
        // packet is marked handled straight away, before the queued task runs.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // Without a sender there is no player to act on, so the message is dropped.
            if (player == null) return;
            BlockInteractEvents.cycleVariant(player, player.m_7655_(), msg.forward);
        });
        ctx.get().setPacketHandled(true);
    }
}
