/*
 * A block that turns nearby cobblestone into another block according to the fluid directly beneath
 * it. On the server, onPlace and neighborChanged recompute the MODE property from the block below.
 * randomTick separately looks the fluid up in TRANSMUTATION_RULES and converts every cobblestone
 * among the eight horizontal neighbours at the same height. It then plays a sound, or if nothing
 * converted, sometimes shows a dripping particle. The tooltip shows one line, or three while Shift
 * is held.
 */
package net.ralsavo.betterblockz.block.custom;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;

import org.jetbrains.annotations.NotNull;

@ParametersAreNonnullByDefault
public class CobbleTransmuterBlock extends Block {
    /**
     * Serialized in the block state as mode=normal, mode=lava or mode=water through each
     * constant's getSerializedName.
     */
    public static final EnumProperty<Mode> MODE = EnumProperty.create("mode", Mode.class);

    private static final int PARTICLE_COUNT = 2;
    private static final double IDLE_PARTICLE_CHANCE = 0.15;

    public enum Mode implements StringRepresentable {
        NORMAL("normal"),
        LAVA("lava"),
        WATER("water");

        private final String name;
        Mode(String name) { this.name = name; }
        @NotNull
        @Override
        public String getSerializedName() { return name; }
    }

    // Transmutation rules: Catalyst Block -> Result Block
    private static final Map<Supplier<Block>, Supplier<Block>> TRANSMUTATION_RULES = new LinkedHashMap<>();
    static {
        // The LinkedHashMap keeps insertion order, so lava is tested before water; the keys are
        // separate lambda objects, so lookups walk the entries and compare the supplied blocks
        // instead of calling get on the map.
        TRANSMUTATION_RULES.put(() -> Blocks.LAVA, () -> Blocks.COBBLED_DEEPSLATE);
        TRANSMUTATION_RULES.put(() -> Blocks.WATER, () -> Blocks.MOSSY_COBBLESTONE);
    }

    public CobbleTransmuterBlock(BlockBehaviour.Properties properties) {
        // randomTicks() lets randomTick be called; the isRandomlyTicking override below also
        // forces it on for every state.
        super(properties.randomTicks());
        registerDefaultState(this.stateDefinition.any().setValue(MODE, Mode.NORMAL));
    }

    // Automatic mode detection when placed or neighbor changes
    @Override
    public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.onPlace(state, level, pos, oldState, isMoving);
        // Only the server changes the state; clients receive it through the flag used in
        // updateMode.
        if (!level.isClientSide) {
            updateMode(level, pos, state);
        }
    }

    @Override
    public void neighborChanged(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
        super.neighborChanged(state, level, pos, block, fromPos, isMoving);
        if (!level.isClientSide) {
            updateMode(level, pos, state);
        }
    }

    /**
     * Derives the mode only from the block directly below: lava gives LAVA, water gives WATER,
     * anything else NORMAL.
     */
    private void updateMode(Level level, BlockPos pos, BlockState state) {
        BlockState below = level.getBlockState(pos.below());
        Mode newMode;
        if (below.is(Blocks.LAVA)) newMode = Mode.LAVA;
        else if (below.is(Blocks.WATER)) newMode = Mode.WATER;
        else newMode = Mode.NORMAL;

        // Writing only on a real change avoids needless updates; flag 2 sends the new state to
        // clients without notifying neighbours, so this write does not set off neighborChanged
        // around it.
        if (state.getValue(MODE) != newMode) {
            level.setBlock(pos, state.setValue(MODE, newMode), 2);
        }
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(MODE);
    }

    @Override
    public boolean isRandomlyTicking(BlockState state) {
        return true;
    }

    @Override
    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (!state.is(this)) return;

        // The catalyst is read from the world on each tick, not from MODE; with no recognised
        // fluid below there is no conversion and no particle.
        Block catalyst = detectCatalystBelow(level, pos);
        if (catalyst == null) return;

        Block resultBlock = getResultBlockForCatalyst(catalyst);
        if (resultBlock == null) return;

        boolean didTransform = false;

        // Visits the 3x3 ring at the same height, skipping the centre; for example with lava below
        // and three cobblestone neighbours, all three become cobbled deepslate in one tick, each
        // with its own smoke burst.
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                if (dx == 0 && dz == 0) continue;
                BlockPos neighborPos = pos.offset(dx, 0, dz);
                BlockState neighbor = level.getBlockState(neighborPos);
                if (neighbor.is(Blocks.COBBLESTONE)) {
                    level.setBlock(neighborPos, resultBlock.defaultBlockState(), 2);
                    didTransform = true;
                    spawnConversionParticles(level, neighborPos, catalyst);
                }
            }
        }

        if (didTransform) {
            // One sound per tick however many blocks changed, at half volume with pitch from 1.0
            // up to 1.3.
            level.playSound(null, pos, SoundEvents.STONE_BREAK, SoundSource.BLOCKS,
                    0.5F, 1.0F + random.nextFloat() * 0.3F);
        } else if (random.nextDouble() < IDLE_PARTICLE_CHANCE) {
            spawnIdleParticle(level, pos, random, catalyst);
        }
    }

    private Block detectCatalystBelow(ServerLevel level, BlockPos pos) {
        BlockState below = level.getBlockState(pos.below());
        for (Supplier<Block> catalystSupplier : TRANSMUTATION_RULES.keySet()) {
            if (below.is(catalystSupplier.get())) return catalystSupplier.get();
        }
        return null;
    }

    private Block getResultBlockForCatalyst(Block catalyst) {
        for (Map.Entry<Supplier<Block>, Supplier<Block>> entry : TRANSMUTATION_RULES.entrySet()) {
            // The catalyst came from the same supplier, so reference equality matches it; null is
            // returned when no rule has it.
            if (entry.getKey().get() == catalyst) return entry.getValue().get();
        }
        return null;
    }

    private void spawnConversionParticles(ServerLevel level, BlockPos pos, Block catalyst) {
        // Water gives splash particles and any other catalyst gives smoke, two of them spread up
        // to 0.25 around the block centre.
        level.sendParticles(catalyst == Blocks.WATER ? ParticleTypes.SPLASH : ParticleTypes.SMOKE,
                pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
                PARTICLE_COUNT, 0.25, 0.25, 0.25, 0.01);
    }

    private void spawnIdleParticle(ServerLevel level, BlockPos pos, RandomSource random, Block catalyst) {
        SimpleParticleType type = catalyst == Blocks.WATER ? ParticleTypes.DRIPPING_WATER : ParticleTypes.DRIPPING_LAVA;
        // Puts the drip in the middle 0.4 of the block horizontally and 0.8 to 0.9 up, with no
        // spread or speed.
        double x = pos.getX() + 0.3 + random.nextDouble() * 0.4;
        double y = pos.getY() + 0.8 + random.nextDouble() * 0.1;
        double z = pos.getZ() + 0.3 + random.nextDouble() * 0.4;
        level.sendParticles(type, x, y, z, 1, 0, 0, 0, 0);
    }

    @Override
    public void appendHoverText(ItemStack stack, @NotNull Item.TooltipContext context,
                                @NotNull List<Component> tooltip, @NotNull TooltipFlag flag) {
        // Keys come from the item's description id, such as <id>.tooltip or <id>.shift.line1, so
        // each of the four needs a language entry or the raw key is shown.
        String baseKey = stack.getItem().getDescriptionId();
        if (Screen.hasShiftDown()) {
            tooltip.add(Component.translatable(baseKey + ".shift.line1"));
            tooltip.add(Component.translatable(baseKey + ".shift.line2"));
            tooltip.add(Component.translatable(baseKey + ".shift.line3"));
        } else {
            tooltip.add(Component.translatable(baseKey + ".tooltip"));
        }
        super.appendHoverText(stack, context, tooltip, flag);
    }
}
