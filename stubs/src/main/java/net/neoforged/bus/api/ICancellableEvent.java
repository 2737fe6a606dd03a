// Stand-in for the host (NeoForge event bus): marks an event that listeners may cancel.
package net.neoforged.bus.api;

/**
 * Empty in this stub, unlike NeoForge's interface, which declares setCanceled and isCanceled.
 */
public interface ICancellableEvent {
}
