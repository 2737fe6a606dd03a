package net.ralsavo.betterblockz.sound;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.block.SoundType;

/**
 * Sound types of the mod's blocks. The metal zone iron blocks reuse the vanilla metal sounds at a
 * lower pitch, so they need no sound events of their own.
 */
public class ModSound {
    /**
     * Volume is 1.0 and pitch 0.8, so every metal sound plays at four fifths of its usual pitch.
     */
    public static final SoundType METALZONE_IRON_SOUND = new SoundType(1.0F, 0.8F,
            SoundEvents.METAL_BREAK, SoundEvents.METAL_STEP, SoundEvents.METAL_PLACE,
            SoundEvents.METAL_HIT, SoundEvents.METAL_FALL);
}
