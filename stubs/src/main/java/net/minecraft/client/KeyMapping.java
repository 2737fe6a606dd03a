// Stand-in for the host (Minecraft): a named key binding with its held state and queued clicks.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class KeyMapping {
    /** Mappings registered through RegisterKeyMappingsEvent, by name, in registration order. */
    private static final Map<String, KeyMapping> REGISTERED = new LinkedHashMap<>();

    private final String name;
    private final InputConstants.Key key;
    private final String category;
    private boolean down;
    private int clickCount;

    /**
     * This constructor does not register the mapping, unlike vanilla's, which adds itself to the
     * table by name.
     */
    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
        this.name = name;
        this.key = new InputConstants.Key(type, keyCode);
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public InputConstants.Key getKey() {
        return key;
    }

    public boolean isDown() {
        return down;
    }

    /** Takes one queued press, if any. */
    public boolean consumeClick() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }

    /** Host side: press (queues one click) or release the key of this mapping. */
    public void setDown(boolean down) {
        if (down) {
            clickCount++;
        }
        this.down = down;
    }

    /**
     * Host side: adds a mapping to the controls. The same instance twice is kept once; another
     * mapping under a name already taken is refused.
     */
    public static void register(KeyMapping mapping) {
        synchronized (REGISTERED) {
            KeyMapping old = REGISTERED.get(mapping.name);
            if (old == mapping) {
                return;
            }
            if (old != null) {
                throw new IllegalStateException("Duplicate key mapping " + mapping.name);
            }
            REGISTERED.put(mapping.name, mapping);
        }
    }

    /** Host side: the registered mapping of that name, or null. */
    public static @Nullable KeyMapping byName(String name) {
        synchronized (REGISTERED) {
            return REGISTERED.get(name);
        }
    }

    /** Host side: every registered mapping bound to that key code. */
    public static List<KeyMapping> byKey(int keyCode) {
        List<KeyMapping> found = new ArrayList<>();
        synchronized (REGISTERED) {
            for (KeyMapping m : REGISTERED.values()) {
                if (m.key.getValue() == keyCode) {
                    found.add(m);
                }
            }
        }
        return found;
    }

    @Override
    public String toString() {
        return name + " (" + key + ", " + category + ")";
    }
}
