// Stand-in for the host (Minecraft): the direction data of a neighbour update (the stand-in always passes null).
package net.minecraft.world.level.redstone;

public final class Orientation {
    private Orientation() {
    }
}
