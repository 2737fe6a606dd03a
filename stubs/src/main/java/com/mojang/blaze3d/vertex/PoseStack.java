// Stand-in for the host (Minecraft): the stack of 2D/3D transforms that GUI drawing applies.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Keeps only translation and per-axis scale (all the GUI code uses), so a point maps as
 * {@code p' = t + s * p}.
 */
public class PoseStack {
    /** One transform: translation tx, ty, tz and scale sx, sy, sz. */
    public record Pose(float tx, float ty, float tz, float sx, float sy, float sz) {
        public float x(float x) {
            return tx + sx * x;
        }

        public float y(float y) {
            return ty + sy * y;
        }
    }

    private final Deque<Pose> stack = new ArrayDeque<>();

    public PoseStack() {
        stack.push(new Pose(0, 0, 0, 1, 1, 1));
    }

    public void pushPose() {
        stack.push(stack.peek());
    }

    public void popPose() {
        if (stack.size() == 1) {
            throw new IllegalStateException("popPose without a matching pushPose");
        }
        stack.pop();
    }

    public void translate(float x, float y, float z) {
        Pose p = stack.pop();
        stack.push(new Pose(p.tx + p.sx * x, p.ty + p.sy * y, p.tz + p.sz * z, p.sx, p.sy, p.sz));
    }

    public void scale(float x, float y, float z) {
        Pose p = stack.pop();
        stack.push(new Pose(p.tx, p.ty, p.tz, p.sx * x, p.sy * y, p.sz * z));
    }

    /** Host side: the current transform. */
    public Pose last() {
        return stack.peek();
    }

    /** Host side: how many poses are pushed above the base one (0 when balanced). */
    public int depth() {
        return stack.size() - 1;
    }
}
