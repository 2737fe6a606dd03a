// Stand-in for the host (NeoForge): sends payloads; in the integrated game the server is in the same process.
package net.neoforged.neoforge.network;

import io.netty.buffer.Unpooled;

import java.util.concurrent.CompletableFuture;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.jetbrains.annotations.Nullable;

public final class PacketDistributor {
    /** The server-side player that payloads from this client arrive as; null: Minecraft's player. */
    private static volatile @Nullable ServerPlayer serverPlayer;

    private PacketDistributor() {
    }

    /** Host side: the server player who sends this client's payloads. */
    public static void setServerPlayer(@Nullable ServerPlayer player) {
        serverPlayer = player;
    }

    /**
     * Goes through the wire form: the payload is encoded with its registered codec into a fresh
     * buffer, a new payload is decoded from it, and that one reaches the server handler.
     */
    public static void sendToServer(CustomPacketPayload payload) {
        PayloadRegistrar.ToServer<?> registration = PayloadRegistrar.toServer(payload.type().id());
        if (registration == null) {
            throw new IllegalStateException("No server handler registered for payload " + payload.type().id());
        }
        Player sender = serverPlayer != null ? serverPlayer : Minecraft.getInstance().player;
        if (sender == null) {
            throw new IllegalStateException("No server player to receive payload " + payload.type().id());
        }
        deliver(registration, payload, sender);
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void deliver(PayloadRegistrar.ToServer<T> registration,
            CustomPacketPayload payload, Player sender) {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        try {
            registration.codec().encode(buf, (T) payload);
            T received = registration.codec().decode(buf);
            if (buf.isReadable()) {
                throw new IllegalStateException("Payload " + registration.type().id() + " left "
                        + buf.readableBytes() + " unread bytes");
            }
            // The handler runs before sendToServer returns, unlike NeoForge, where the server
            // handles the payload after it arrives.
            registration.handler().handle(received, new Context(sender));
        } finally {
            buf.release();
        }
    }

    /** Server-side context: the work runs at once, as the game thread is the caller's here. */
    private record Context(Player player) implements IPayloadContext {
        @Override
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            work.run();
            return CompletableFuture.completedFuture(null);
        }
    }
}
