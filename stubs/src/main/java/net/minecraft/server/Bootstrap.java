// Stand-in for the host (Minecraft): registers the vanilla content once, before anything else runs.
package net.minecraft.server;

import net.minecraft.core.component.DataComponents;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

public final class Bootstrap {
    private static volatile boolean done;

    private Bootstrap() {
    }

    /** Idempotent: the vanilla classes register their constants as they initialise. */
    public static void bootStrap() {
        if (done) {
            return;
        }
        done = true;
        forceInit(SoundEvents.class);
        forceInit(DataComponents.class);
        forceInit(Blocks.class);
        forceInit(Items.class);
    }

    private static void forceInit(Class<?> cls) {
        try {
            Class.forName(cls.getName(), true, cls.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
