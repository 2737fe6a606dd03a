/*
 * Asks the server to advance the pillar axis stored on a held OmniSpadeItem and reports the new
 * axis back to the player. The message has no fields: encode writes nothing and decode just builds
 * a fresh instance, so its arrival alone is the request. The handler reads PILLAR_AXIS, rotates
 * it, writes it back, and then sends a translated message naming the new axis.
 */
package net.ralsavo.betterblockz.network.payload;

import java.util.function.Supplier;

import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;
import net.ralsavo.betterblockz.item.custom.OmniSpadeItem;
import net.ralsavo.betterblockz.item.data.ModItemData;

/** C→S: cycle the OmniSpade pillar axis (Y → Z → X → repeat). */
public class PillarAxisCycleMessage {

    public static void encode(PillarAxisCycleMessage msg, FriendlyByteBuf buf) { }
    public static PillarAxisCycleMessage decode(FriendlyByteBuf buf) { return new PillarAxisCycleMessage(); }

    public static void handle(PillarAxisCycleMessage msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;
            ItemStack stack = player.m_21205_();
            // Only the stack from m_21205_ is checked; if it holds any other item, the tag is left
            // untouched.
            if (!(stack.m_41720_() instanceof OmniSpadeItem)) return;

            // getAxis yields Y when nothing is stored, so the first cycle on a new spade stores Z,
            // then X, then Y again; the switch covers all three constants, so it needs no default.
            Direction.Axis next = switch (ModItemData.getAxis(stack, ModItemData.PILLAR_AXIS)) {
                case Y -> Direction.Axis.Z;
                case Z -> Direction.Axis.X;
                case X -> Direction.Axis.Y;
            };
            ModItemData.setAxis(stack, ModItemData.PILLAR_AXIS, next);

            MutableComponent axisName = switch (next) {
                case X -> Component.m_237115_("axis.betterblockz.x");
                case Y -> Component.m_237115_("axis.betterblockz.y");
                case Z -> Component.m_237115_("axis.betterblockz.z");
            };
            // axisName is inserted as the argument of the pillar_axis_set translation, so the text
            // shows the axis that was just stored.
            player.m_5661_(
                    Component.m_237110_("message.betterblockz.pillar_axis_set", axisName), true);
        });
        ctx.get().setPacketHandled(true);
    }
}
