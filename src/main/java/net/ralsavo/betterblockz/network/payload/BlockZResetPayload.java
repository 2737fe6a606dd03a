/*
 * Empty client-to-server signal asking the server to switch the held item back to its base
 * variant. It carries no data, so its codec writes nothing, and the record just identifies itself
 * by TYPE.
 */
package net.ralsavo.betterblockz.network.payload;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

// client -> server: switch back to base variant (quick reset)
public record BlockZResetPayload() implements CustomPacketPayload {
    /**
     * The id must match what the server registers for this payload; otherwise the packet cannot be
     * decoded.
     */
    public static final Type<BlockZResetPayload> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("betterblockz", "blockz_reset"));

    /**
     * The unit codec writes no bytes and decodes each packet to this one shared instance, which
     * works because empty records compare equal.
     */
    public static final StreamCodec<ByteBuf, BlockZResetPayload> STREAM_CODEC =
            StreamCodec.unit(new BlockZResetPayload());

    @Override public @NotNull Type<? extends CustomPacketPayload> type() { return TYPE; }
}
