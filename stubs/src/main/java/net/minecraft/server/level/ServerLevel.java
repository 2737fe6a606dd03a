// Stand-in for the host (Minecraft): the server's level; also keeps the particles sent.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    /** Host-side: a particle spawn that was sent. */
    public record SentParticles(ParticleOptions type, double x, double y, double z, int count, double xDist,
                                double yDist, double zDist, double speed) {
    }

    private final List<SentParticles> particles = new ArrayList<>();

    /** Host-side: an empty server level with a fixed random seed. */
    public ServerLevel() {
        this(0L);
    }

    /** Host-side: an empty server level whose random ticks use this seed. */
    public ServerLevel(long seed) {
        super(false, seed);
    }

    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count,
                                                         double xDist, double yDist, double zDist, double speed) {
        particles.add(new SentParticles(type, x, y, z, count, xDist, yDist, zDist, speed));
        // Always 1 here; Minecraft returns how many players the particles were sent to.
        return 1;
    }

    /** Host-side: every particle spawn sent so far, oldest first. */
    public List<SentParticles> getSentParticles() {
        return particles;
    }
}
