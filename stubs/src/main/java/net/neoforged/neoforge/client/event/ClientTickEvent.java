// Stand-in for the host (NeoForge): the client tick, posted on the game bus once per tick.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public abstract class ClientTickEvent extends Event {
    protected ClientTickEvent() {
    }

    /** After the client has run its tick. */
    public static class Post extends ClientTickEvent {
        public Post() {
        }
    }
}
