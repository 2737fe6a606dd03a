// Stand-in for the host (Minecraft): a set of enabled experimental features (only the default set here).
package net.minecraft.world.flag;

public final class FeatureFlagSet {
    FeatureFlagSet() {
    }
}
