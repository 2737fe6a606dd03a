// Stand-in for the host (Minecraft): a value with a lower-case serialized name (state property values).
package net.minecraft.util;

public interface StringRepresentable {
    String getSerializedName();
}
