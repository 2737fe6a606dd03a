/*
 * Factory methods that each return a new BlockBehaviour.Properties builder for a family of blocks.
 * Each one sets the sound, the destroy time and explosion resistance (the two arguments to
 * strength), and for some families the light level. Families built on base() drop only when mined
 * with the correct tool, while families built on lightBase() drop without one. Each call builds a
 * fresh builder, so a caller can chain more settings onto the result without affecting other
 * blocks.
 */
package net.ralsavo.betterblockz.util;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.ralsavo.betterblockz.sound.ModSound;

public class ModProps {
    private static BlockBehaviour.Properties base() {
        return BlockBehaviour.Properties.of()
            .requiresCorrectToolForDrops();
    }

    private static BlockBehaviour.Properties lightBase() {
        return BlockBehaviour.Properties.of();
    }

    public static BlockBehaviour.Properties copper() {
        return base()
            .sound(SoundType.COPPER)
            .strength(1.5f,6.0f);
    }

    public static BlockBehaviour.Properties metalZoneIron() {
        return base()
                .sound(ModSound.METALZONE_IRON_SOUND)
                .strength(1.5f,6.0f);
    }

    public static BlockBehaviour.Properties ironSlate() {
        return base()
                .sound(SoundType.METAL)
                .strength(1.4f,6.0f);
    }

    public static BlockBehaviour.Properties zeon() {
        return base()
            .sound(SoundType.STONE)
            .strength(1.5f,6.0f)
            .lightLevel((state) -> 15);
    }

    /**
     * The light level is 15 only while the state has litProperty and it is true, and 0 otherwise.
     * hasProperty is checked first because getValue throws for a property the state lacks.
     */
    public static BlockBehaviour.Properties cyberLight(BooleanProperty litProperty) {
        return lightBase()
                .sound(SoundType.GLASS)
                .strength(0.3f,6.0f)
                .lightLevel((state) -> state.hasProperty(litProperty) && state.getValue(litProperty) ? 15 : 0);
    }

    public static BlockBehaviour.Properties cyberLightOn() {
        return lightBase()
                .sound(SoundType.GLASS)
                .strength(0.3f,6.0f)
                .lightLevel((state) -> 15);
    }

    /**
     * Every predicate here returns false whatever the position or entity type. The glass therefore
     * never allows spawns, carries no redstone, doesn't suffocate and doesn't block view, and
     * noOcclusion lets neighbouring faces render.
     */
    public static BlockBehaviour.Properties chromaGlass() {
        return lightBase()
                .sound(SoundType.GLASS)
                .strength(0.5f,6.0f)
                .noOcclusion()
                .isValidSpawn((state, level, pos, entityType) -> false)
                .isRedstoneConductor((state, level, pos) -> false)
                .isSuffocating((state, level, pos) -> false)
                .isViewBlocking((state, level, pos) -> false);
    }

    /**
     * Explosion resistance is 1200 here, against 6.0 in every other family, while the destroy time
     * stays at 1.5.
     */
    public static BlockBehaviour.Properties tank() {
        return base()
                .sound(SoundType.METAL)
                .strength(1.5f,1200.0f);
    }

    public static BlockBehaviour.Properties steel() {
        return base()
            .sound(SoundType.NETHERITE_BLOCK)
            .strength(1.5f,6.0f);
    }

    public static BlockBehaviour.Properties number_decal() {
        return lightBase().sound(SoundType.STONE).strength(0.3f,6.0f).noOcclusion();
    }

    public static BlockBehaviour.Properties glowing_number_decal() {
        return lightBase().sound(SoundType.STONE).strength(0.3f,6.0f).noOcclusion().lightLevel((state) -> 15);
    }

    public static BlockBehaviour.Properties defaultBlocks() {
        return base()
                .sound(SoundType.METAL)
                .strength(1.5f,6.0f);
    }
}
