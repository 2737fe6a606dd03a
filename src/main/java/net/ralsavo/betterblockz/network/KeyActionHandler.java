/*
 * Forwards the BlockZ switch key press to the server as a packet.
 */
package net.ralsavo.betterblockz.network;

public class KeyActionHandler {

    public static void handleBlockZSwitch() {
        ModPayloads.sendBlockZSwitch();
    }
}
