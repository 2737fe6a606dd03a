// Stand-in for the host (Minecraft): raw keyboard input, read from the set of keys the host holds down.
package com.mojang.blaze3d.platform;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public class InputConstants {
    /** Keys held down right now; the host presses and releases them with {@link #setKeyDown}. */
    private static final Set<Integer> HELD = new HashSet<>();

    private InputConstants() {
    }

    public enum Type {
        KEYSYM,
        SCANCODE,
        MOUSE
    }

    /** One input: a GLFW key code (or mouse button) of a kind. */
    public static final class Key {
        private final Type type;
        private final int value;

        public Key(Type type, int value) {
            this.type = type;
            this.value = value;
        }

        public Type getType() {
            return type;
        }

        public int getValue() {
            return value;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Key k && k.type == type && k.value == value;
        }

        @Override
        public int hashCode() {
            return Objects.hash(type, value);
        }

        @Override
        public String toString() {
            return type + ":" + value;
        }
    }

    /** Whether the key is held; the stand-in has one window, so the handle is not consulted. */
    public static boolean isKeyDown(long window, int key) {
        synchronized (HELD) {
            return HELD.contains(key);
        }
    }

    /** Host side: press or release a key on the keyboard. */
    public static void setKeyDown(int key, boolean down) {
        synchronized (HELD) {
            if (down) {
                HELD.add(key);
            } else {
                HELD.remove(key);
            }
        }
    }
}
