/*
 * Holds the mod's three key mappings. Each is created on the first call to its getter and the same
 * instance is returned afterwards, so every caller reads one shared object's binding and pressed
 * state. The null checks are not synchronized.
 */
package net.ralsavo.betterblockz.client.keymap;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;

import org.lwjgl.glfw.GLFW;

public class ModKeyMappings {

    private static KeyMapping blockzSwitch;
    private static KeyMapping blockzScrollModifier;
    private static KeyMapping cyclePillarAxis;

    public static KeyMapping getBlockzSwitch() {
        if (blockzSwitch == null) {
            blockzSwitch = new KeyMapping(
                    "key.betterblockz.switch",
                    InputConstants.Type.KEYSYM,
                    GLFW.GLFW_KEY_V, // Default key: 'V'
                    "key.categories.betterblockz");
        }
        return blockzSwitch;
    }

    /**
     * The input handlers read this mapping both through isDown and through its bound key code, so
     * rebinding it changes both paths at once.
     */
    public static KeyMapping getBlockzScrollModifier() {
        if (blockzScrollModifier == null) {
            blockzScrollModifier = new KeyMapping(
                    "key.betterblockz.scroll_modifier",
                    InputConstants.Type.KEYSYM,
                    GLFW.GLFW_KEY_LEFT_ALT, // Default key: 'Left Alt'
                    "key.categories.betterblockz");
        }
        return blockzScrollModifier;
    }

    /**
     * Defaults to R; it shares the betterblockz category with the other two mappings.
     */
    public static KeyMapping getCyclePillarAxisKey() {
        if (cyclePillarAxis == null) {
            cyclePillarAxis = new KeyMapping(
                    "key.betterblockz.cycle_pillar_axis",
                    InputConstants.Type.KEYSYM,
                    GLFW.GLFW_KEY_R, // Default key: 'R'
                    "key.categories.betterblockz");
        }
        return cyclePillarAxis;
    }
}
