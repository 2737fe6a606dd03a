// Stand-in for the host (NeoForge): registers payload types with their codecs and handlers.
package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

import org.jetbrains.annotations.Nullable;

public class PayloadRegistrar {
    /** Every payload the server accepts, by type id, across all registrars. */
    private static final Map<ResourceLocation, ToServer<?>> TO_SERVER = new HashMap<>();

    private final String version;

    public PayloadRegistrar(String version) {
        this.version = version;
    }

    /** Host side: one payload type the client may send, with how it is read and handled. */
    public record ToServer<T extends CustomPacketPayload>(CustomPacketPayload.Type<T> type,
            StreamCodec<? super FriendlyByteBuf, T> codec, IPayloadHandler<T> handler, String version) {
    }

    /** A type id can be registered once only. */
    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type,
            StreamCodec<? super FriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        synchronized (TO_SERVER) {
            ToServer<?> old = TO_SERVER.get(type.id());
            if (old != null) {
                throw new IllegalStateException("Payload " + type.id() + " is already registered (version "
                        + old.version() + "), registering again with version " + version);
            }
            TO_SERVER.put(type.id(), new ToServer<>(type, codec, handler, version));
        }
        return this;
    }

    /** Host side: the registration for that type id, or null if none. */
    public static @Nullable ToServer<?> toServer(ResourceLocation id) {
        synchronized (TO_SERVER) {
            return TO_SERVER.get(id);
        }
    }
}
