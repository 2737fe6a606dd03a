// Stand-in for the host (Minecraft): the base of Block, holding the block's Properties.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;

/**
 * This stub's Properties hold far fewer settings than Minecraft's, which also cover friction,
 * speed and jump factors, loot tables and more.
 */
public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    /** Host-side: the properties this block was made with. */
    public Properties properties() {
        return properties;
    }

    @FunctionalInterface
    public interface StatePredicate {
        boolean test(BlockState state, BlockGetter level, BlockPos pos);
    }

    @FunctionalInterface
    public interface StateArgumentPredicate<A> {
        boolean test(BlockState state, BlockGetter level, BlockPos pos, A argument);
    }

    /** Everything a block is made with; every value set is kept and readable host-side. */
    public static class Properties {
        private MapColor mapColor = MapColor.NONE;
        private SoundType soundType = SoundType.STONE;
        private float destroyTime;
        private float explosionResistance;
        private ToIntFunction<BlockState> lightEmission = state -> 0;
        private boolean canOcclude = true;
        private boolean hasCollision = true;
        private boolean isRandomlyTicking;
        private boolean requiresCorrectToolForDrops;
        private boolean replaceable;
        private boolean isAir;
        /**
         * Every predicate here defaults to true, unlike Minecraft, where a block conducts redstone
         * only when its collision shape is a full block, suffocates and blocks view only when it
         * also blocks motion, and allows spawns only on a sturdy top face with light emission
         * below 14.
         */
        private StateArgumentPredicate<EntityType<?>> isValidSpawn = (s, l, p, e) -> true;
        private StatePredicate isRedstoneConductor = (s, l, p) -> true;
        private StatePredicate isSuffocating = (s, l, p) -> true;
        private StatePredicate isViewBlocking = (s, l, p) -> true;

        private Properties() {
        }

        public static Properties of() {
            return new Properties();
        }

        /**
         * Copies only the settings this stub keeps; Minecraft's copy also carries settings such as
         * friction, which have no counterpart here.
         */
        public static Properties ofFullCopy(BlockBehaviour block) {
            Properties from = block.properties;
            Properties p = new Properties();
            p.mapColor = from.mapColor;
            p.soundType = from.soundType;
            p.destroyTime = from.destroyTime;
            p.explosionResistance = from.explosionResistance;
            p.lightEmission = from.lightEmission;
            p.canOcclude = from.canOcclude;
            p.hasCollision = from.hasCollision;
            p.isRandomlyTicking = from.isRandomlyTicking;
            p.requiresCorrectToolForDrops = from.requiresCorrectToolForDrops;
            p.replaceable = from.replaceable;
            p.isAir = from.isAir;
            p.isValidSpawn = from.isValidSpawn;
            p.isRedstoneConductor = from.isRedstoneConductor;
            p.isSuffocating = from.isSuffocating;
            p.isViewBlocking = from.isViewBlocking;
            return p;
        }

        public Properties mapColor(MapColor color) {
            this.mapColor = color;
            return this;
        }

        public Properties sound(SoundType sound) {
            this.soundType = sound;
            return this;
        }

        public Properties strength(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = Math.max(0.0f, explosionResistance);
            return this;
        }

        public Properties strength(float strength) {
            return strength(strength, strength);
        }

        public Properties lightLevel(ToIntFunction<BlockState> lightEmission) {
            this.lightEmission = lightEmission;
            return this;
        }

        public Properties noOcclusion() {
            this.canOcclude = false;
            return this;
        }

        public Properties noCollission() {
            this.hasCollision = false;
            this.canOcclude = false;
            return this;
        }

        public Properties randomTicks() {
            this.isRandomlyTicking = true;
            return this;
        }

        public Properties requiresCorrectToolForDrops() {
            this.requiresCorrectToolForDrops = true;
            return this;
        }

        public Properties replaceable() {
            this.replaceable = true;
            return this;
        }

        public Properties air() {
            this.isAir = true;
            return this;
        }

        public Properties isValidSpawn(StateArgumentPredicate<EntityType<?>> predicate) {
            this.isValidSpawn = predicate;
            return this;
        }

        public Properties isRedstoneConductor(StatePredicate predicate) {
            this.isRedstoneConductor = predicate;
            return this;
        }

        public Properties isSuffocating(StatePredicate predicate) {
            this.isSuffocating = predicate;
            return this;
        }

        public Properties isViewBlocking(StatePredicate predicate) {
            this.isViewBlocking = predicate;
            return this;
        }

        // Host-side getters.

        public MapColor getMapColor() {
            return mapColor;
        }

        public SoundType getSoundType() {
            return soundType;
        }

        public float getDestroyTime() {
            return destroyTime;
        }

        public float getExplosionResistance() {
            return explosionResistance;
        }

        public int getLightEmission(BlockState state) {
            return lightEmission.applyAsInt(state);
        }

        public boolean canOcclude() {
            return canOcclude;
        }

        public boolean hasCollision() {
            return hasCollision;
        }

        public boolean isRandomlyTicking() {
            return isRandomlyTicking;
        }

        public boolean isRequiresCorrectToolForDrops() {
            return requiresCorrectToolForDrops;
        }

        public boolean isReplaceable() {
            return replaceable;
        }

        public boolean isAir() {
            return isAir;
        }

        public StateArgumentPredicate<EntityType<?>> getIsValidSpawn() {
            return isValidSpawn;
        }

        public StatePredicate getIsRedstoneConductor() {
            return isRedstoneConductor;
        }

        public StatePredicate getIsSuffocating() {
            return isSuffocating;
        }

        public StatePredicate getIsViewBlocking() {
            return isViewBlocking;
        }
    }
}
