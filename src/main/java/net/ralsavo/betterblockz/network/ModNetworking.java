/*
 * Creates the mod's single Forge SimpleChannel and binds six client-to-server payload classes to
 * it, each with its encode, decode and handle methods. The channel is static and is built when the
 * class loads. register() must then run before any payload is sent, and it assigns packet ids from
 * a shared counter in call order.
 */
package net.ralsavo.betterblockz.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.ralsavo.betterblockz.network.payload.BlockZResetMessage;
import net.ralsavo.betterblockz.network.payload.BlockZScrollMessage;
import net.ralsavo.betterblockz.network.payload.BlockZScrollSlotMessage;
import net.ralsavo.betterblockz.network.payload.BlockZSetVariantMessage;
import net.ralsavo.betterblockz.network.payload.BlockZSwitchMessage;
import net.ralsavo.betterblockz.network.payload.PillarAxisCycleMessage;

public class ModNetworking {

    /**
     * Both the client and the server compare this string with equals, so a connection only passes
     * when the other end reports exactly the same value.
     */
    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("betterblockz", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * The next discriminator to hand out; each registerMessage call takes the current value and
     * then increments it, giving ids 0 to 5 here.
     */
    private static int id = 0;

    /**
     * Ids come purely from the order of these calls, so both sides must run the same sequence, and
     * inserting a message in the middle renumbers every message after it.
     */
    public static void register() {
        CHANNEL.registerMessage(id++,
                BlockZSwitchMessage.class,
                BlockZSwitchMessage::encode,
                BlockZSwitchMessage::decode,
                BlockZSwitchMessage::handle);

        CHANNEL.registerMessage(id++,
                BlockZScrollMessage.class,
                BlockZScrollMessage::encode,
                BlockZScrollMessage::decode,
                BlockZScrollMessage::handle);

        CHANNEL.registerMessage(id++,
                BlockZResetMessage.class,
                BlockZResetMessage::encode,
                BlockZResetMessage::decode,
                BlockZResetMessage::handle);

        CHANNEL.registerMessage(id++,
                BlockZSetVariantMessage.class,
                BlockZSetVariantMessage::encode,
                BlockZSetVariantMessage::decode,
                BlockZSetVariantMessage::handle);

        CHANNEL.registerMessage(id++,
                PillarAxisCycleMessage.class,
                PillarAxisCycleMessage::encode,
                PillarAxisCycleMessage::decode,
                PillarAxisCycleMessage::handle);

        CHANNEL.registerMessage(id++,
                BlockZScrollSlotMessage.class,
                BlockZScrollSlotMessage::encode,
                BlockZScrollSlotMessage::decode,
                BlockZScrollSlotMessage::handle);
    }
}
