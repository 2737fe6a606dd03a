/*
 * Empty client-to-server signal asking the server to advance the pillar axis stored on the held
 * spade. It uses a FriendlyByteBuf codec whose helpers write and read nothing, so the packet body
 * is empty.
 */
package net.ralsavo.betterblockz.network.payload;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public record PillarAxisCyclePayload() implements CustomPacketPayload {
    public static final Type<PillarAxisCyclePayload> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("betterblockz", "pillar_axis_cycle"));

    /**
     * Encoding and decoding are routed through write and read so the format stays in one place.
     */
    public static final StreamCodec<FriendlyByteBuf, PillarAxisCyclePayload> STREAM_CODEC =
            StreamCodec.of(
                    (buf, r) -> write(buf, r),
                    buf -> read(buf)
            );

    /**
     * There are no fields, so nothing is written.
     */
    private static void write(FriendlyByteBuf buf, PillarAxisCyclePayload r) {
    }

    private static PillarAxisCyclePayload read(FriendlyByteBuf buf) {
        // Reads no bytes and returns a fresh empty record.
        return new PillarAxisCyclePayload();
    }

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
