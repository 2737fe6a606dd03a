/*
 * Empty client-to-server signal that the BlockZ switch key was pressed, sent through
 * KeyActionHandler. Like the reset payload, it carries nothing and is identified only by its TYPE.
 */
package net.ralsavo.betterblockz.network.payload;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

// client -> server: BlockZ switch key pressed
public record BlockZSwitchPayload()  implements CustomPacketPayload {
    public static final Type<BlockZSwitchPayload> TYPE=
            new Type<>(ResourceLocation.fromNamespaceAndPath("betterblockz","blockz_switch"));

    /**
     * No bytes are written; every decoded packet becomes this single instance, since empty records
     * carry no state and compare equal.
     */
    public static final StreamCodec<ByteBuf,BlockZSwitchPayload> STREAM_CODEC =
            StreamCodec.unit(new BlockZSwitchPayload());

    @Override public @NotNull Type<? extends CustomPacketPayload> type(){return TYPE;}
}
