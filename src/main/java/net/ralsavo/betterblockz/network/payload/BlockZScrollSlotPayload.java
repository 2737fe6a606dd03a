/*
 * Client-to-server request to cycle the variant of a given slot, carrying the slot number and a
 * direction. It uses a hand-written codec over FriendlyByteBuf.
 */
package net.ralsavo.betterblockz.network.payload;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record BlockZScrollSlotPayload(int slot, boolean forward) implements CustomPacketPayload {
    public static final Type<BlockZScrollSlotPayload> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("betterblockz", "blockz_scroll_slot"));

    /**
     * The writer puts a 4-byte int and then a boolean. The reader must consume them in the same
     * order, which holds because Java evaluates constructor arguments left to right.
     */
    public static final StreamCodec<FriendlyByteBuf, BlockZScrollSlotPayload> STREAM_CODEC = StreamCodec.of(
            (buf, p) -> {
                buf.writeInt(p.slot());
                buf.writeBoolean(p.forward());
            },
            (buf) -> new BlockZScrollSlotPayload(buf.readInt(), buf.readBoolean())
    );

    @Override public Type<?> type() { return TYPE; }
}
