// Stand-in for the host (Minecraft): something in a level with a position and look angles.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private Level level;
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    private boolean removed;

    protected Entity(Level level) {
        this.level = level;
    }

    public Level level() {
        return level;
    }

    /** Host-side: moves the entity to another level. */
    public void setLevel(Level level) {
        this.level = level;
    }

    public Vec3 position() {
        return new Vec3(x, y, z);
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(x, y, z);
    }

    /** Yaw in degrees: 0 south, 90 west, 180 north, 270 (or -90) east. */
    public float getYRot() {
        return yRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    /** Pitch in degrees: negative looks up. */
    public float getXRot() {
        return xRot;
    }

    public void setXRot(float xRot) {
        this.xRot = xRot;
    }

    /**
     * partialTick is ignored here; Minecraft interpolates from the previous tick's pitch.
     */
    public float getViewXRot(float partialTick) {
        return xRot;
    }

    /** The horizontal facing from the yaw. */
    public Direction getDirection() {
        return Direction.fromYRot(yRot);
    }

    /** Host-side: the half-width and height of the entity's box. */
    protected double boxHalfWidth() {
        // The box size is fixed here; Minecraft takes it from the entity type.
        return 0.3;
    }

    protected double boxHeight() {
        return 1.8;
    }

    public AABB getBoundingBox() {
        double w = boxHalfWidth();
        return new AABB(x - w, y, z - w, x + w, y + boxHeight(), z + w);
    }

    public void discard() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }
}
