// Stand-in for the host (NeoForge FML): marks events posted on the mod bus rather than the game bus.
package net.neoforged.fml.event;

public interface IModBusEvent {
}
