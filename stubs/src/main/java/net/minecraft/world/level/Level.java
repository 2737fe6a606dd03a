// Stand-in for the host (Minecraft): block states by position (air elsewhere), neighbour updates, redstone
// sources, the world border, entities, and the sounds played, for the mod's code to run on.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public abstract class Level implements BlockGetter {
    /** Neighbour-update order, as the six faces are visited. */
    private static final Direction[] UPDATE_ORDER = {
        Direction.WEST, Direction.EAST, Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH
    };

    /** Host-side: a sound that was played. */
    public record PlayedSound(@Nullable Player source, BlockPos pos, SoundEvent sound, SoundSource category,
                              float volume, float pitch) {
    }

    public final boolean isClientSide;
    public final RandomSource random;

    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final Set<BlockPos> powered = new HashSet<>();
    private final List<Entity> entities = new ArrayList<>();
    private final List<PlayedSound> sounds = new ArrayList<>();
    /** The world border's width, centred on 0 0; by default far beyond any build. */
    private double borderSize = 6.0E7;

    protected Level(boolean isClientSide, long seed) {
        this.isClientSide = isClientSide;
        this.random = RandomSource.create(seed);
    }

    public boolean isClientSide() {
        return isClientSide;
    }

    public RandomSource getRandom() {
        return random;
    }

    // Blocks.

    @Override
    public BlockState getBlockState(BlockPos pos) {
        BlockState state = states.get(pos);
        return state != null ? state : Blocks.AIR.defaultBlockState();
    }

    public boolean isEmptyBlock(BlockPos pos) {
        return getBlockState(pos).isAir();
    }

    public boolean isInWorldBounds(BlockPos pos) {
        // Checks height only; Minecraft also rejects x or z beyond 30 million.
        return pos.getY() >= getMinY() && pos.getY() <= getMaxY();
    }

    /** Host-side: the lowest block y. */
    public int getMinY() {
        return -64;
    }

    /** Host-side: the highest block y. */
    public int getMaxY() {
        return 319;
    }

    public boolean isLoaded(BlockPos pos) {
        // Always true; Minecraft is false where the chunk is not loaded.
        return true;
    }

    /** Whether the player may change the block at pos: only inside the world border. */
    public boolean mayInteract(Player player, BlockPos pos) {
        // Border only; Minecraft's server level also refuses spawn-protected positions.
        double half = borderSize / 2;
        return pos.getX() + 1 > -half && pos.getX() < half && pos.getZ() + 1 > -half && pos.getZ() < half;
    }

    /** Host-side: sets the world border's width (its centre stays at 0 0). */
    public void setBorderSize(double size) {
        borderSize = size;
    }

    /**
     * Sets the state; true if it changed. The new block's onPlace runs, and with flag 1 the six
     * neighbours are told. Block entities follow the block.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (!isInWorldBounds(pos)) {
            return false;
        }
        BlockState old = getBlockState(pos);
        if (old.equals(state)) {
            return false;
        }
        if (state.isAir()) {
            states.remove(pos);
        } else {
            states.put(pos, state);
        }
        if (old.getBlock() != state.getBlock()) {
            blockEntities.remove(pos);
            if (state.hasBlockEntity()) {
                blockEntities.put(pos, new BlockEntity(pos, state));
            }
        }
        // Unlike Minecraft, the old block's onRemove never runs and onPlace runs on the client
        // too.
        state.getBlock().onPlace(state, this, pos, old, false);
        if ((flags & 1) != 0) {
            updateNeighborsAt(pos, state.getBlock());
        }
        return true;
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        return setBlock(pos, state, 3);
    }

    public boolean removeBlock(BlockPos pos, boolean movedByPiston) {
        // Always leaves air and ignores movedByPiston; Minecraft leaves the block's fluid and adds
        // flag 64 for pistons.
        return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }

    /** Tells each of the six neighbours that the block at pos changed. */
    public void updateNeighborsAt(BlockPos pos, Block changed) {
        for (Direction d : UPDATE_ORDER) {
            BlockPos neighborPos = pos.relative(d);
            BlockState neighbor = getBlockState(neighborPos);
            neighbor.getBlock().neighborChanged(neighbor, this, neighborPos, changed, pos, false);
        }
    }

    @Override
    @Nullable
    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /** Host-side: attaches (or with null removes) a block entity at pos. */
    public void setBlockEntity(BlockPos pos, @Nullable BlockEntity blockEntity) {
        if (blockEntity == null) {
            blockEntities.remove(pos);
        } else {
            blockEntities.put(pos, blockEntity);
        }
    }

    /** Host-side: every placed (non-air) state, by position. */
    public Map<BlockPos, BlockState> getPlacedStates() {
        return Collections.unmodifiableMap(states);
    }

    // Redstone.

    /** Host-side: puts or removes a redstone source at pos, and tells its neighbours. */
    public void setPowered(BlockPos pos, boolean on) {
        boolean changed = on ? powered.add(pos) : powered.remove(pos);
        if (changed) {
            updateNeighborsAt(pos, on ? Blocks.REDSTONE_BLOCK : Blocks.AIR);
        }
    }

    private boolean isSource(BlockPos pos) {
        return powered.contains(pos) || getBlockState(pos).is(Blocks.REDSTONE_BLOCK);
    }

    /** True when pos or one of its six neighbours holds a redstone source. */
    public boolean hasNeighborSignal(BlockPos pos) {
        // Counts pos itself and only redstone blocks or set sources; Minecraft asks each
        // neighbour's signal.
        if (isSource(pos)) {
            return true;
        }
        for (Direction d : Direction.values()) {
            if (isSource(pos.relative(d))) {
                return true;
            }
        }
        return false;
    }

    // Random ticks.

    /** Host-side: gives the block at pos a random tick, if it takes them. */
    public void randomTick(BlockPos pos) {
        BlockState state = getBlockState(pos);
        if (state.getBlock().isRandomlyTicking(state)) {
            state.getBlock().randomTick(state, (ServerLevel) this, pos, random);
        }
    }

    // Sounds.

    public void playSound(@Nullable Player source, BlockPos pos, SoundEvent sound, SoundSource category,
                          float volume, float pitch) {
        sounds.add(new PlayedSound(source, pos, sound, category, volume, pitch));
    }

    /** Host-side: every sound played so far, oldest first. */
    public List<PlayedSound> getPlayedSounds() {
        return sounds;
    }

    // Entities.

    public boolean addFreshEntity(Entity entity) {
        if (!entities.contains(entity)) {
            entities.add(entity);
        }
        return true;
    }

    /** The entities (not removed, not except) whose boxes meet the area. */
    public List<Entity> getEntities(@Nullable Entity except, AABB area) {
        List<Entity> found = new ArrayList<>();
        for (Entity e : entities) {
            if (e != except && !e.isRemoved() && e.getBoundingBox().intersects(area)) {
                found.add(e);
            }
        }
        return found;
    }

    /** Host-side: every entity in the level, removed ones excepted. */
    public List<Entity> getAllEntities() {
        return entities.stream().filter(e -> !e.isRemoved()).toList();
    }

    /**
     * Host-side: one game tick for item entities: each ages by one, and one resting on a block
     * (the block below its position) steps on it. Removed or emptied ones leave the level.
     */
    public void tickEntities() {
        for (Entity e : new ArrayList<>(entities)) {
            if (e.isRemoved() || !(e instanceof ItemEntity item)) {
                continue;
            }
            item.tick();
            BlockPos below = BlockPos.containing(item.position()).below();
            BlockState floor = getBlockState(below);
            if (!floor.isAir()) {
                floor.getBlock().stepOn(this, below, floor, item);
            }
            if (item.getItem().isEmpty()) {
                item.discard();
            }
        }
        entities.removeIf(Entity::isRemoved);
    }
}
