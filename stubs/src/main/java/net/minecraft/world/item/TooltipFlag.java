// Stand-in for the host (Minecraft): whether tooltips show advanced (F3+H) details.
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag NORMAL = () -> false;
    TooltipFlag ADVANCED = () -> true;

    /**
     * Minecraft also has isCreative.
     */
    boolean isAdvanced();
}
