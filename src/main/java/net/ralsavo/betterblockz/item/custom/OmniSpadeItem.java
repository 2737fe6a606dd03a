/*
 * Right-clicking a block converts or re-skins it on the server, acting on one or more positions
 * chosen by the stack's stored builder mode. useOn picks the action for each position. Vanilla
 * dirt or stone kinds become the mod's blocks, and those mod blocks turn back into dirt or
 * cobblestone; any other block cycles through its numbered sibling blocks in the mod registry.
 * applyMode then chooses the positions (one block, a line, or a surface flood fill) and hands each
 * one to setBlock or switchBlockVariant. Both copy shared block-state properties and apply the
 * pillar axis stored on the stack. Shift+right-click in the air cycles the mode.
 */
package net.ralsavo.betterblockz.item.custom;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Queue;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.ralsavo.betterblockz.block.ModBlocks;
import net.ralsavo.betterblockz.component.ModDataComponents;

import org.jetbrains.annotations.NotNull;

/**
 * OmniSpadeItem with right-click mode switching and Shift+tooltip separation.
 *
 * Modes:
 * 0: Single block
 * 1: Line (7 blocks)
 * 2: Line (21 blocks)
 * 3: 2D Area small
 * 4: 2D Area large
 */
public class OmniSpadeItem extends Item {

    /**
     * Forward maps send several vanilla blocks to one mod block, so converting grass and then
     * converting it back yields plain dirt, and andesite round-trips to cobblestone.
     */
    private static final Map<Block, Block> DIRT_MAP;
    private static final Map<Block, Block> STONE_MAP;
    private static final Map<Block, Block> REVERSE_DIRT_MAP;
    private static final Map<Block, Block> REVERSE_STONE_MAP;

    static {
        Map<Block, Block> dirtMap = new HashMap<>();
        dirtMap.put(Blocks.DIRT, ModBlocks.DIRT_BLOCKZ.get());
        dirtMap.put(Blocks.GRASS_BLOCK, ModBlocks.DIRT_BLOCKZ.get());
        dirtMap.put(Blocks.DIRT_PATH, ModBlocks.DIRT_BLOCKZ.get());
        dirtMap.put(Blocks.COARSE_DIRT, ModBlocks.DIRT_BLOCKZ.get());
        DIRT_MAP = Collections.unmodifiableMap(dirtMap);

        Map<Block, Block> stoneMap = new HashMap<>();
        stoneMap.put(Blocks.STONE, ModBlocks.STONE_BLOCKZ.get());
        stoneMap.put(Blocks.COBBLESTONE, ModBlocks.STONE_BLOCKZ.get());
        stoneMap.put(Blocks.ANDESITE, ModBlocks.STONE_BLOCKZ.get());
        STONE_MAP = Collections.unmodifiableMap(stoneMap);

        REVERSE_DIRT_MAP = Map.of(ModBlocks.DIRT_BLOCKZ.get(), Blocks.DIRT);
        REVERSE_STONE_MAP = Map.of(ModBlocks.STONE_BLOCKZ.get(), Blocks.COBBLESTONE);
    }

    public OmniSpadeItem(Properties properties) {
        super(properties);
    }

    @Override
    public @NotNull InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos startPos = context.getClickedPos();
        ItemStack stack = context.getItemInHand();
        // When no mode is stored, clicks act as mode 3 (small area), and the Shift-cycle in use()
        // starts from 3 too, so the first cycle on a fresh stack goes to 4.
        int mode = Optional.ofNullable(stack.get(ModDataComponents.BUILDER_MODE)).orElse(3);

        // The block is read before anything changes; it selects the action and is the block every
        // line or flood position must match.
        Block clickedBlock = level.getBlockState(startPos).getBlock();
        Map<Block, Block> conversionMap = getMapForBlock(clickedBlock);
        Player player = context.getPlayer();

        // Blocks change only on the server; the client simply reports success so the hand swings.
        if (!level.isClientSide()) {
            if (conversionMap != null) {
                Block replacement = conversionMap.get(clickedBlock);
                if (replacement == null || player == null) return InteractionResult.PASS;

                // Every position chosen by the mode receives the same replacement block that the
                // clicked block maps to.
                applyMode(level, startPos, clickedBlock, mode, context.getClickedFace(),
                        pos -> setBlock(level, pos, replacement, clickedBlock, context.getClickedFace(), player, stack), player);

            } else {
                // Sneak state is read once per click, so the whole batch cycles in the same
                // direction.
                boolean shift = player != null && player.isShiftKeyDown();

                applyMode(level, startPos, clickedBlock, mode, context.getClickedFace(),
                        pos -> switchBlockVariant(level, pos, shift, player, stack), player);
            }

            // The sound plays once per click, whether or not any position actually changed.
            level.playSound(null, startPos, SoundEvents.NOTE_BLOCK_PLING.value(), SoundSource.BLOCKS, 1.0f, 1.5f);
        }

        return InteractionResult.sidedSuccess(level.isClientSide());
    }

    /**
     * Stored mode values outside 0–4 match no case, so such a click changes nothing.
     */
    private void applyMode(Level level, BlockPos startPos, Block clickedBlock,
                           int mode, Direction face,
                           Consumer<BlockPos> replacer, Player player) {

        switch (mode) {
            case 0 -> replacer.accept(startPos);

            case 1, 2 -> {
                // The line starts at the clicked block itself (i = 0), so mode 1 covers that block
                // plus 6 more along lineDir.
                int lineLength = mode == 1 ? 7 : 21;
                Direction lineDir;

                // On a side face, looking more than 30° up or down runs the line vertically;
                // otherwise it runs to the player's left (counter-clockwise of facing, e.g. facing
                // north gives west).
                if (face.getAxis().isHorizontal()) {
                    if (player != null) {
                        float pitch = player.getViewXRot(1.0F);
                        if (pitch < -30) lineDir = Direction.UP;
                        else if (pitch > 30) lineDir = Direction.DOWN;
                        else lineDir = player.getDirection().getCounterClockWise();
                    } else lineDir = face.getClockWise();
                } else {
                    // On a top or bottom face, the line runs away from the player along their
                    // facing.
                    lineDir = player != null ? player.getDirection() : Direction.NORTH;
                }

                for (int i = 0; i < lineLength; i++) {
                    BlockPos pos = startPos.relative(lineDir, i);
                    Block blockAtPos = level.getBlockState(pos).getBlock();
                    // Mismatching blocks are skipped, but the line continues past them, so gaps do
                    // not end it.
                    if (blockAtPos == clickedBlock) replacer.accept(pos);
                }
            }

            case 3 -> floodFill2D(level, startPos, clickedBlock, face, replacer, 100);
            case 4 -> floodFill2D(level, startPos, clickedBlock, face, replacer, 800);
        }
    }

    /**
     * This is a breadth-first fill in the plane across the clicked face, using eight neighbours so
     * diagonal contact connects. It replaces connected target blocks whose clicked-side neighbour
     * is not a full collision block.
     */
    private void floodFill2D(Level level, BlockPos startPos, Block targetBlock,
                             Direction face,
                             Consumer<BlockPos> replacer,
                             int maxBlocks) {
        // visited also holds neighbours that were rejected, so maxBlocks bounds the positions
        // examined rather than the blocks replaced.
        Set<BlockPos> visited = new HashSet<>();
        Queue<BlockPos> queue = new ArrayDeque<>();
        queue.add(startPos); visited.add(startPos);

        List<BlockPos> offsets;
        // A top or bottom face spreads in X/Z, an X-facing side in Y/Z, and a Z-facing side in
        // X/Y.
        if (face == Direction.UP || face == Direction.DOWN) {
            offsets = List.of(
                    new BlockPos(1,0,0), new BlockPos(-1,0,0),
                    new BlockPos(0,0,1), new BlockPos(0,0,-1),
                    new BlockPos(1,0,1), new BlockPos(1,0,-1),
                    new BlockPos(-1,0,1), new BlockPos(-1,0,-1)
            );
        } else if (face.getAxis() == Direction.Axis.X) {
            offsets = List.of(
                    new BlockPos(0,1,0), new BlockPos(0,-1,0),
                    new BlockPos(0,0,1), new BlockPos(0,0,-1),
                    new BlockPos(0,1,1), new BlockPos(0,1,-1),
                    new BlockPos(0,-1,1), new BlockPos(0,-1,-1)
            );
        } else {
            offsets = List.of(
                    new BlockPos(1,0,0), new BlockPos(-1,0,0),
                    new BlockPos(0,1,0), new BlockPos(0,-1,0),
                    new BlockPos(1,1,0), new BlockPos(1,-1,0),
                    new BlockPos(-1,1,0), new BlockPos(-1,-1,0)
            );
        }

        while (!queue.isEmpty() && visited.size() < maxBlocks) {
            BlockPos current = queue.poll();
            BlockState state = level.getBlockState(current);
            // Every dequeued position is rechecked against the target, the start position
            // included.
            if (state.getBlock() != targetBlock) continue;

            // This picks the block directly on the clicked side of current.
            BlockPos checkPos = switch (face) {
                case UP -> current.above();
                case DOWN -> current.below();
                default -> current.relative(face);
            };
            BlockState neighborState = level.getBlockState(checkPos);
            // A covered block is neither replaced nor expanded from, so the fill follows the
            // exposed surface and stops where it is buried.
            if (neighborState.isCollisionShapeFullBlock(level, checkPos)) continue;

            replacer.accept(current);

            for (BlockPos offset : offsets) {
                BlockPos next = current.offset(offset);
                // Adding to visited first means each position is queued at most once; unloaded
                // positions are never read.
                if (visited.add(next) && level.isLoaded(next) && level.getBlockState(next).getBlock() == targetBlock)
                    queue.add(next);
            }
        }
    }

    private void setBlock(Level level, BlockPos pos, Block replacement, Block original, Direction face, Player player, ItemStack stack) {
        // The server checked the player's right to build at the clicked block only.
        if (!level.mayInteract(player, pos)) return;
        // The new state keeps every property both blocks define, such as facing; the rest stay at
        // the replacement's defaults.
        BlockState currentState = level.getBlockState(pos);
        BlockState newState = copySharedProperties(currentState, replacement.defaultBlockState());

        // The pillar axis stored on the spade's stack, defaulting to Y, overrides any axis copied
        // from the old block.
        if (newState.hasProperty(RotatedPillarBlock.AXIS) && player != null) {
            Direction.Axis axis = stack.getOrDefault(ModDataComponents.PILLAR_AXIS, Direction.Axis.Y);
            newState = newState.setValue(RotatedPillarBlock.AXIS, axis);
        }

        level.setBlockAndUpdate(pos, newState);
    }

    /**
     * Forward maps are checked first; null tells useOn to fall back to variant cycling.
     */
    private Map<Block, Block> getMapForBlock(Block block) {
        if (DIRT_MAP.containsKey(block)) return DIRT_MAP;
        if (STONE_MAP.containsKey(block)) return STONE_MAP;
        if (REVERSE_DIRT_MAP.containsKey(block)) return REVERSE_DIRT_MAP;
        if (REVERSE_STONE_MAP.containsKey(block)) return REVERSE_STONE_MAP;
        return null;
    }

    private BlockState copySharedProperties(BlockState from, BlockState to) {
        for (Property<?> prop : from.getProperties()) {
            if (to.hasProperty(prop)) to = copyProperty(from, to, prop);
        }
        return to;
    }

    /**
     * A generic T ties getValue and setValue to the same value type, which a Property<?> wildcard
     * cannot do directly.
     */
    private <T extends Comparable<T>> BlockState copyProperty(BlockState from, BlockState to, Property<T> prop) {
        T value = from.getValue(prop);
        return to.setValue(prop, value);
    }

    /**
     * Unlike setBlock, a null player skips the build-permission check here.
     */
    private void switchBlockVariant(Level level, BlockPos pos, boolean sneak, Player player, ItemStack stack) {
        if (player != null && !level.mayInteract(player, pos)) return;
        BlockState currentState = level.getBlockState(pos);
        Block clickedBlock = currentState.getBlock();
        String baseName = getBaseName(clickedBlock);

        // The group is every mod-registered block with the same base name, ordered by numeric
        // suffix. For example, "brick_1", "brick_2" and "brick_top" share the base "brick";
        // "brick_top" sorts last with Integer.MAX_VALUE, and stable sorting keeps ties in
        // registration order.
        List<Block> variants = ModBlocks.BLOCKS.getEntries().stream()
                .map(holder -> holder.get())
                .filter(b -> getBaseName(b).equals(baseName))
                .sorted(Comparator.comparingInt(this::extractIndex))
                .collect(Collectors.toList());

        // A lone block, or a clicked block not in the mod registry (index -1), is left unchanged.
        if (variants.size() <= 1) return;

        int index = variants.indexOf(clickedBlock);
        if (index == -1) return;

        // With 4 variants, sneaking at index 0 gives (0 - 1 + 4) % 4 = 3, wrapping to the last;
        // not sneaking at index 3 gives 0.
        int nextIndex = sneak ? (index - 1 + variants.size()) % variants.size() : (index + 1) % variants.size();
        Block nextBlock = variants.get(nextIndex);

        BlockState newState = copySharedProperties(currentState, nextBlock.defaultBlockState());
        // As in setBlock, the axis stored on the stack replaces any copied pillar axis.
        if (newState.hasProperty(RotatedPillarBlock.AXIS) && player != null) {
            Direction.Axis axis = stack
                    .getOrDefault(ModDataComponents.PILLAR_AXIS, Direction.Axis.Y);
            newState = newState.setValue(RotatedPillarBlock.AXIS, axis);
        }

        level.setBlockAndUpdate(pos, newState);

        // The action bar shows an arrow and the translated name of the block just placed.
        if (!level.isClientSide() && player instanceof ServerPlayer serverPlayer) {
            Component name = Component.translatable(nextBlock.getDescriptionId());
            serverPlayer.displayClientMessage(Component.literal("→ ").append(name), true);
        }
    }

    /**
     * "brick_wall_2" gives "brick_wall", but "brick_wall" itself gives "brick"; a path without an
     * underscore stays whole.
     */
    private String getBaseName(Block block) {
        ResourceLocation key = BuiltInRegistries.BLOCK.getKey(block);
        String path = key.getPath();
        int underscore = path.lastIndexOf("_");
        return underscore != -1 ? path.substring(0, underscore) : path;
    }

    /**
     * "brick_wall_2" gives 2, while a non-numeric or missing suffix gives Integer.MAX_VALUE so it
     * sorts after numbered siblings.
     */
    private int extractIndex(Block block) {
        String path = BuiltInRegistries.BLOCK.getKey(block).getPath();
        int underscore = path.lastIndexOf("_");
        if (underscore != -1) {
            try { return Integer.parseInt(path.substring(underscore + 1)); }
            catch (NumberFormatException e) { return Integer.MAX_VALUE; }
        }
        return Integer.MAX_VALUE;
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> use(Level level, Player player, @NotNull InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Mode changes happen only on the server; the stored component then reaches the client
        // with the stack.
        if (level.isClientSide) return InteractionResultHolder.pass(stack);

        if (player.isShiftKeyDown()) {
            int currentMode = Optional.ofNullable(stack.get(ModDataComponents.BUILDER_MODE)).orElse(3);
            // A fresh stack counts as 3 and moves to 4; 4 wraps to 0.
            int nextMode = (currentMode + 1) % 5;
            stack.set(ModDataComponents.BUILDER_MODE, nextMode);

            String msg = switch (nextMode) {
                case 0 -> "Block Mode";
                case 1 -> "Line Mode (7)";
                case 2 -> "Line Mode (21)";
                case 3 -> "Area Mode Small";
                case 4 -> "Area Mode Large";
                default -> "";
            };

            player.displayClientMessage(Component.literal(msg), true);
            return InteractionResultHolder.consume(stack);
        }

        return InteractionResultHolder.pass(stack);
    }

    @Override
    public void appendHoverText(ItemStack stack, @NotNull TooltipContext context,
                                @NotNull List<Component> tooltip,
                                @NotNull TooltipFlag flag) {

        // Every tooltip line is a translation key derived from the item's description id.
        String baseKey = stack.getItem().getDescriptionId();

        if (Screen.hasShiftDown()) {
            tooltip.add(Component.translatable(baseKey + ".shift.line1"));
            tooltip.add(Component.translatable(baseKey + ".shift.line2"));
            tooltip.add(Component.translatable(baseKey + ".shift.line3"));
            // The fourth line receives whatever key is currently bound to the pillar-axis action
            // as a formatting argument.
            tooltip.add(Component.translatable(
                    baseKey + ".shift.line4",
                    Component.keybind("key.betterblockz.cycle_pillar_axis")
            ));
        } else {
            tooltip.add(Component.translatable(baseKey + ".tooltip"));
        }

        super.appendHoverText(stack, context, tooltip, flag);
    }
}
