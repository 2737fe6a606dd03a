// Stand-in for the host (Minecraft): what a particle spawn names.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
