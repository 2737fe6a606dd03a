/*
 * Sends an absolute variant index to the server, which applies it with
 * BlockInteractEvents.setVariant to the sender's stack in the hand from m_7655_, rather than
 * stepping forward or back.
 */
package net.ralsavo.betterblockz.network.payload;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.ralsavo.betterblockz.BlockInteractEvents;

/** C→S: set an absolute variant index. */
public class BlockZSetVariantMessage {

    private final int index;

    public BlockZSetVariantMessage(int index) {
        this.index = index;
    }

    public int getIndex() { return index; }

    public static void encode(BlockZSetVariantMessage msg, FriendlyByteBuf buf) {
        // Written as a full four-byte int and read back with readInt, so negative values survive
        // the trip unchanged.
        buf.writeInt(msg.index);
    }

    public static BlockZSetVariantMessage decode(FriendlyByteBuf buf) {
        return new BlockZSetVariantMessage(buf.readInt());
    }

    public static void handle(BlockZSetVariantMessage msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // The message is dropped when the context has no sending player.
            if (player == null) return;
            BlockInteractEvents.setVariant(player, player.m_7655_(), msg.index);
        });
        ctx.get().setPacketHandled(true);
    }
}
