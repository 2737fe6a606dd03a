/*
 * Client-to-server request to step the main-hand item's variant one place forward or backward. The
 * single boolean field is its whole content, carried by a one-field composite codec.
 */
package net.ralsavo.betterblockz.network.payload;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

// client -> server: scroll variants
public record BlockZScrollPayload(boolean forward) implements CustomPacketPayload {
    public static final Type<BlockZScrollPayload> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("betterblockz", "blockz_scroll"));

    /**
     * Encoding writes forward as one boolean byte via ByteBufCodecs.BOOL; decoding reads that byte
     * and passes it to the record constructor.
     */
    public static final StreamCodec<ByteBuf, BlockZScrollPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.BOOL, BlockZScrollPayload::forward,
            BlockZScrollPayload::new
    );

    @Override public @NotNull Type<? extends CustomPacketPayload> type() { return TYPE; }
}
