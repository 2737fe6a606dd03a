// Stand-in for the host (NeoForge): what a payload handler knows of the packet's arrival.
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;

import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
    /** The player who sent the payload (on the server side). */
    Player player();

    /** Runs the work on the game thread. */
    CompletableFuture<Void> enqueueWork(Runnable work);
}
