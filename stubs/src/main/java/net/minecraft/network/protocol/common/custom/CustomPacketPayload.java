// Stand-in for the host (Minecraft): a custom packet's content, identified by its type id.
package net.minecraft.network.protocol.common.custom;

import net.minecraft.resources.ResourceLocation;

public interface CustomPacketPayload {
    Type<? extends CustomPacketPayload> type();

    /** The id the payload is registered and sent under; the bound lets overrides return {@code Type<?>}. */
    record Type<T extends CustomPacketPayload>(ResourceLocation id) {
    }
}
