// Stand-in for the host (Minecraft): the byte buffer that packets are written to and read from.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.DuplicatedByteBuf;

/**
 * Every read and write goes to the wrapped buffer's bytes, with indices of its own. netty's plain
 * delegating base is not public, so the (deprecated) duplicate view serves as the base.
 */
@SuppressWarnings("deprecation")
public class FriendlyByteBuf extends DuplicatedByteBuf {
    public FriendlyByteBuf(ByteBuf source) {
        super(source);
    }
}
