// Stand-in for the host (Minecraft): GUI drawing, recorded as plain text lines instead of pixels.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/**
 * Each call adds one line, in screen coordinates after the current pose:
 * {@code fill x1 y1 x2 y2 #AARRGGBB}, {@code item <id> x y [scale s]},
 * {@code text "<string>" x y #RRGGBB [shadow] [scale s]}.
 */
public class GuiGraphics {
    private final PoseStack pose = new PoseStack();
    private final List<String> lines = new ArrayList<>();

    public PoseStack pose() {
        return pose;
    }

    /**
     * Corners are recorded as given; vanilla swaps each pair, so their order never matters there.
     */
    public void fill(int x1, int y1, int x2, int y2, int argb) {
        PoseStack.Pose p = pose.last();
        lines.add("fill " + num(p.x(x1)) + " " + num(p.y(y1)) + " " + num(p.x(x2)) + " " + num(p.y(y2))
                + String.format(" #%08X", argb));
    }

    public void renderItem(ItemStack stack, int x, int y) {
        PoseStack.Pose p = pose.last();
        Object id = stack.isEmpty() ? "empty" : BuiltInRegistries.ITEM.getKey(stack.getItem());
        lines.add("item " + id + " " + num(p.x(x)) + " " + num(p.y(y)) + scale(p));
    }

    /** Returns the x just past the text, as the host's does. */
    public int drawString(Font font, Component text, int x, int y, int color, boolean shadow) {
        PoseStack.Pose p = pose.last();
        lines.add("text \"" + text.getString() + "\" " + num(p.x(x)) + " " + num(p.y(y))
                + String.format(" #%06X", color & 0xFFFFFF) + (shadow ? " shadow" : "") + scale(p));
        return x + font.width(text);
    }

    /** Host side: what was drawn so far, one line per call. */
    public List<String> lines() {
        return Collections.unmodifiableList(lines);
    }

    private static String scale(PoseStack.Pose p) {
        return p.sx() == 1.0f && p.sy() == 1.0f ? "" : " scale " + num(p.sx());
    }

    private static String num(float v) {
        if (v == Math.rint(v)) {
            return Integer.toString((int) v);
        }
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }
}
