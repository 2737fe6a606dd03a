/*
 * Client-to-server request to set the main-hand variant to an absolute index, not a relative step.
 * The codec hands encoding and decoding to two private helpers that write and read one int.
 */
package net.ralsavo.betterblockz.network.payload;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

// client -> server: set absolute variant index
public record BlockZSetVariantPayload(int index) implements CustomPacketPayload {
    public static final Type<BlockZSetVariantPayload> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("betterblockz", "blockz_set_variant"));
    /**
     * The lambdas only forward to write and read, so the wire format lives in those two methods.
     */
    public static final StreamCodec<FriendlyByteBuf, BlockZSetVariantPayload> STREAM_CODEC =
            StreamCodec.of(
                    (buf, r) -> write(buf, r),
                    buf -> read(buf)
            );

    private static void write(FriendlyByteBuf buf, BlockZSetVariantPayload r) {
        // The index is sent as a full 4-byte int, so any int value, negative ones included,
        // reaches the server as is.
        buf.writeInt(r.index());
    }

    private static BlockZSetVariantPayload read(FriendlyByteBuf buf) {
        // Reads back the single int written above and builds a new record from it.
        return new BlockZSetVariantPayload(buf.readInt());
    }

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
