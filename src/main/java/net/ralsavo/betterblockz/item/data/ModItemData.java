/*
 * Keeps the tag key names used on item stacks, plus pairs of static helpers that write a value
 * into the CompoundTag returned by the stack's m_41784_ and read it back. Each getter mirrors its
 * setter's storage form: ints are kept as ints, while ResourceLocations and axes are kept as
 * strings. A value written with one pair must therefore be read with the same pair.
 */
package net.ralsavo.betterblockz.item.data;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * Centralised NBT key names and type-safe read/write helpers.
 */
public final class ModItemData {

    private ModItemData() {}

    // Shared keys
    public static final String STORED_BLOCK   = "StoredBlock";
    public static final String BUILDER_MODE   = "BuilderMode";
    public static final String BUILDER_SIZE   = "BuilderSize";
    public static final String STORED_AXIS    = "StoredAxis";
    public static final String PILLAR_AXIS    = "PillarAxis";
    public static final String STORED_FACING  = "StoredFacing";
    public static final String EXTEND_MODE    = "ExtendMode";
    public static final String CHECKERED_MODE = "CheckeredMode";
    public static final String STORED_WAND_TYPE_INDEX = "StoredWandTypeIndex";
    public static final String CONSUMED_COUNT = "ConsumedCount";
    public static final String DISCONNECT_MODE = "DisconnectMode";

    // ── Int ───────────────────────────────────────────────────────────────────

    public static int getInt(ItemStack stack, String key, int def) {
        CompoundTag tag = stack.m_41784_();
        // When m_128441_ does not report the key, def is returned, so a stack that was never
        // written reads as whatever default the caller passes.
        return tag.m_128441_(key) ? tag.m_128451_(key) : def;
    }

    public static void setInt(ItemStack stack, String key, int value) {
        stack.m_41784_().m_128405_(key, value);
    }

    // ── ResourceLocation ─────────────────────────────────────────────────────

    public static ResourceLocation getRL(ItemStack stack, String key) {
        CompoundTag tag = stack.m_41784_();
        // A missing key yields null rather than a default, so callers must null-check; the stored
        // string is the rl.toString() form written by setRL.
        return tag.m_128441_(key) ? new ResourceLocation(tag.m_128461_(key)) : null;
    }

    public static void setRL(ItemStack stack, String key, ResourceLocation rl) {
        // rl must not be null, since toString() is called on it directly.
        stack.m_41784_().m_128359_(key, rl.toString());
    }

    // ── Direction.Axis ───────────────────────────────────────────────────────

    public static Direction.Axis getAxis(ItemStack stack, String key) {
        CompoundTag tag = stack.m_41784_();
        // The stored text goes through Axis.valueOf, so only the exact constant names written by
        // setAxis (for example "X") parse, and any other string throws IllegalArgumentException; a
        // missing key falls back to Y.
        return tag.m_128441_(key) ? Direction.Axis.valueOf(tag.m_128461_(key)) : Direction.Axis.Y;
    }

    public static void setAxis(ItemStack stack, String key, Direction.Axis axis) {
        stack.m_41784_().m_128359_(key, axis.name());
    }
}
