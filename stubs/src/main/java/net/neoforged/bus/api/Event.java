// Stand-in for the host (NeoForge event bus): the base of every event; a cancelled flag kept in the event.
package net.neoforged.bus.api;

public abstract class Event {
    private boolean canceled;

    public boolean isCanceled() {
        return canceled;
    }

    /**
     * Any event can be cancelled here; in NeoForge only ICancellableEvent ones can.
     */
    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }
}
