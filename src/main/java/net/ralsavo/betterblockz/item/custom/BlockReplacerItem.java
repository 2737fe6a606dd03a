/*
 * Records a block type and its facing or axis onto the held stack, then swaps matching blocks in
 * the world for that recorded block. Sneak-using on a block saves its registry id and orientation
 * into the stack's data components, and sneak-using without a block target cycles a mode from 0 to
 * 4. A plain use on a block reads the saved id and mode, and applyMode picks a single cell, a line
 * or a flood-filled area, handing each chosen position to setBlock through a callback. setBlock
 * checks permission, charges one item outside creative, gives the old block's drops to the player
 * and places the new state oriented by applyOrientation. World changes and stack writes happen
 * only on the server side.
 */
package net.ralsavo.betterblockz.item.custom;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Queue;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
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
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.ralsavo.betterblockz.block.custom.FlatBarLightBlock;
import net.ralsavo.betterblockz.block.custom.FlatBarLightVerticalBlock;
import net.ralsavo.betterblockz.block.custom.LightPanelBlock;
import net.ralsavo.betterblockz.block.custom.RotatableBlock;
import net.ralsavo.betterblockz.block.custom.WallOrFloorLightBlock;
import net.ralsavo.betterblockz.component.ModDataComponents;

import org.jetbrains.annotations.NotNull;

/**
 * The item has no fields; each stack keeps its own saved block, facing, axis and mode in the
 * STORED_BLOCK, STORED_FACING, STORED_AXIS and BUILDER_MODE components.
 */
public class BlockReplacerItem extends Item {
    public BlockReplacerItem(Properties properties) {
        super(properties);
    }

    @Override
    @NotNull
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        Player player = context.getPlayer();
        ItemStack stack = context.getItemInHand();
        BlockPos pos = context.getClickedPos();
        Direction face = context.getClickedFace();

        // On the client, or with no player, nothing is saved or replaced; SUCCESS is returned so
        // the interaction still counts as handled.
        if (player == null || level.isClientSide) return InteractionResult.SUCCESS;

        if (player.isShiftKeyDown()) {
            BlockState clickedState = level.getBlockState(pos);
            Block clickedBlock = clickedState.getBlock();

            // Only the block type and orientation are stored, so blocks with a block entity are
            // refused here; setBlock applies the same rule to the cells it would replace.
            if (clickedState.hasBlockEntity() || level.getBlockEntity(pos) != null) {
                player.sendSystemMessage(Component.literal("You can\u2019t save this block."));
                level.playSound(null, pos, SoundEvents.VILLAGER_NO, SoundSource.BLOCKS, 1.0F, 0.8F);
                return InteractionResult.FAIL;
            }

            // The registry key is stored rather than the Block object, and it overwrites any block
            // saved earlier.
            stack.set(ModDataComponents.STORED_BLOCK, BuiltInRegistries.BLOCK.getKey(clickedBlock));

            // Facing comes from the first matching source in the order RotatableBlock,
            // DirectionalBlock, HorizontalDirectionalBlock; when none applies the old facing is
            // cleared so a direction left from a previous saved block is not reused later.
            if (clickedState.getBlock() instanceof RotatableBlock) {
                Direction facing = clickedState.getValue(RotatableBlock.FACING);
                stack.set(ModDataComponents.STORED_FACING, facing.getName());
            } else if (clickedState.hasProperty(DirectionalBlock.FACING)) {
                Direction facing = clickedState.getValue(DirectionalBlock.FACING);
                stack.set(ModDataComponents.STORED_FACING, facing.getName());
            } else if (clickedState.hasProperty(HorizontalDirectionalBlock.FACING)) {
                Direction facing = clickedState.getValue(HorizontalDirectionalBlock.FACING);
                stack.set(ModDataComponents.STORED_FACING, facing.getName());
            } else {
                stack.remove(ModDataComponents.STORED_FACING);
            }

            // Axis is saved independently of facing and cleared when absent; for example an
            // upright log stores "y".
            if (clickedState.hasProperty(RotatedPillarBlock.AXIS)) {
                Direction.Axis axis = clickedState.getValue(RotatedPillarBlock.AXIS);
                stack.set(ModDataComponents.STORED_AXIS, axis.getName());
            } else {
                stack.remove(ModDataComponents.STORED_AXIS);
            }

            // These four light types read their own FACING property, and because this runs after
            // the generic checks, their saved facing always comes from that property.
            if (clickedBlock instanceof WallOrFloorLightBlock) {
                Direction facing = clickedState.getValue(WallOrFloorLightBlock.FACING);
                stack.set(ModDataComponents.STORED_FACING, facing.getName());
            } else if (clickedBlock instanceof LightPanelBlock) {
                Direction facing = clickedState.getValue(LightPanelBlock.FACING);
                stack.set(ModDataComponents.STORED_FACING, facing.getName());
            } else if (clickedBlock instanceof FlatBarLightBlock) {
                Direction facing = clickedState.getValue(FlatBarLightBlock.FACING);
                stack.set(ModDataComponents.STORED_FACING, facing.getName());
            } else if (clickedBlock instanceof FlatBarLightVerticalBlock) {
                Direction facing = clickedState.getValue(FlatBarLightVerticalBlock.FACING);
                stack.set(ModDataComponents.STORED_FACING, facing.getName());
            }

            // A missing mode reads as 0; the name is only for the message, and any value outside 0
            // to 4 shows as Block Mode.
            int mode = Optional.ofNullable(stack.get(ModDataComponents.BUILDER_MODE)).orElse(0);
            String modeName = switch (mode) {
                case 0 -> "Block Mode";
                case 1 -> "Line Mode (7)";
                case 2 -> "Line Mode (21)";
                case 3 -> "Area Mode Small";
                case 4 -> "Area Mode Large";
                default -> "Block Mode";
            };

            player.displayClientMessage(Component.literal("Saved block type: " + clickedBlock.getName().getString() + " (" + modeName + ")"), true);
            level.playSound(null, pos, SoundEvents.GRINDSTONE_USE, SoundSource.BLOCKS, 1.0F, 1.0F);
            return InteractionResult.CONSUME;
        }

        // With no saved block the click passes through unhandled.
        ResourceLocation storedBlockId = stack.get(ModDataComponents.STORED_BLOCK);
        if (storedBlockId != null) {
            Block replacement = BuiltInRegistries.BLOCK.get(storedBlockId);
            if (replacement != null) {
                int mode = Optional.ofNullable(stack.get(ModDataComponents.BUILDER_MODE)).orElse(0);
                BlockState clickedState = level.getBlockState(pos);
                // The clicked block is read before any change and becomes the match target, so
                // line and area modes only touch cells holding that same block. The lambda binds
                // level, replacement, player, face and this stack, so the helpers only ever pass a
                // position.
                applyMode(level, pos, clickedState.getBlock(), mode, face,
                    p -> setBlock(level, p, replacement, player, face, stack), player);
                // The sound plays and SUCCESS is returned whether or not any cell was actually
                // replaced.
                level.playSound(null, pos, SoundEvents.EXPERIENCE_ORB_PICKUP, SoundSource.BLOCKS, 1.0F, 1.0F);
                return InteractionResult.SUCCESS;
            }
        }
        return InteractionResult.PASS;
    }

    /**
     * Mode 0 replaces just the clicked cell, 1 and 2 walk a line of 7 or 21 cells, and 3 and 4
     * flood-fill a plane capped at 100 or 500 visited cells; other values do nothing. For modes 1
     * to 4 didAnyReplace stays false, so the shortage message depends only on the helper's result.
     */
    private void applyMode(Level level, BlockPos startPos, Block clickedBlock, int mode, Direction face, Function<BlockPos, Boolean> replacer, Player player) {
        boolean didAnyReplace = false;
        boolean didAnyFail = false;

        switch (mode) {
            case 0 -> {
                if (replacer.apply(startPos)) didAnyReplace = true;
                else didAnyFail = true;
            }
            case 1 -> didAnyFail |= !applyLineMode(level, startPos, clickedBlock, face, replacer, player, 7);
            case 2 -> didAnyFail |= !applyLineMode(level, startPos, clickedBlock, face, replacer, player, 21);
            case 3 -> didAnyFail |= !floodFill2D(level, startPos, clickedBlock, face, replacer, 100);
            case 4 -> didAnyFail |= !floodFill2D(level, startPos, clickedBlock, face, replacer, 500);
        }

        if (!didAnyReplace && didAnyFail) {
            player.displayClientMessage(Component.literal("You don\u2019t have enough blocks!"), true);
        }
    }

    /**
     * Clicking a side face gives UP when pitch is below -30 degrees, DOWN above 30, otherwise the
     * direction counter-clockwise from the player's horizontal facing; clicking a top or bottom
     * face follows the player's facing. For example, facing north and looking level at a wall
     * gives WEST.
     */
    private boolean applyLineMode(Level level, BlockPos startPos, Block clickedBlock, Direction face, Function<BlockPos, Boolean> replacer, Player player, int length) {
        Direction lineDir;
        if (face.getAxis().isHorizontal()) {
            if (player.getViewXRot(1.0F) < -30.0F) {
                lineDir = Direction.UP;
            } else if (player.getViewXRot(1.0F) > 30.0F) {
                lineDir = Direction.DOWN;
            } else {
                lineDir = player.getDirection().getCounterClockWise();
            }
        } else {
            lineDir = player.getDirection();
        }

        boolean didAnyReplace = false;
        boolean didAnyFail = false;

        // The cells are startPos plus 0 to length-1 steps; a cell holding another block is skipped
        // rather than ending the walk, so the line can jump gaps.
        for (int i = 0; i < length; i++) {
            BlockPos pos = startPos.relative(lineDir, i);
            Block blockAtPos = level.getBlockState(pos).getBlock();

            if (blockAtPos == clickedBlock) {
                if (replacer.apply(pos)) didAnyReplace = true;
                else didAnyFail = true;
            }
        }

        // False only when some cell failed and none succeeded; a line with no matching cell leaves
        // both flags false and returns true, so no message appears.
        return didAnyReplace || !didAnyFail;
    }

    /**
     * Breadth-first fill across the plane of the clicked face, spreading from the start cell
     * through cells holding targetBlock. Cells are marked visited when queued, so each is queued
     * at most once. The loop stops once visited reaches maxBlocks, and since visited counts queued
     * cells, not replaced ones, fewer than maxBlocks cells may end up replaced.
     */
    private boolean floodFill2D(Level level, BlockPos startPos, Block targetBlock, Direction face, Function<BlockPos, Boolean> replacer, int maxBlocks) {
        Set<BlockPos> visited = new HashSet<>();
        Queue<BlockPos> queue = new ArrayDeque<>();
        boolean didAnyReplace = false;
        boolean didAnyFail = false;

        queue.add(startPos);
        visited.add(startPos);

        // The plane follows the face's axis: UP and DOWN spread in X and Z, EAST and WEST in Y and
        // Z, NORTH and SOUTH in X and Y. The four diagonal offsets let cells that touch only at a
        // corner join the region.
        List<BlockPos> offsets = (face == Direction.UP || face == Direction.DOWN)
                ? List.of(new BlockPos(1,0,0), new BlockPos(-1,0,0), new BlockPos(0,0,1), new BlockPos(0,0,-1),
                        new BlockPos(1,0,1), new BlockPos(1,0,-1), new BlockPos(-1,0,1), new BlockPos(-1,0,-1))
                : face.getAxis() == Direction.Axis.X
                ? List.of(new BlockPos(0,1,0), new BlockPos(0,-1,0), new BlockPos(0,0,1), new BlockPos(0,0,-1),
                        new BlockPos(0,1,1), new BlockPos(0,1,-1), new BlockPos(0,-1,1), new BlockPos(0,-1,-1))
                : List.of(new BlockPos(1,0,0), new BlockPos(-1,0,0), new BlockPos(0,1,0), new BlockPos(0,-1,0),
                        new BlockPos(1,1,0), new BlockPos(1,-1,0), new BlockPos(-1,1,0), new BlockPos(-1,-1,0));

        while (!queue.isEmpty() && visited.size() < maxBlocks) {
            BlockPos current = queue.poll();
            Block blockAtPos = level.getBlockState(current).getBlock();

            if (blockAtPos == targetBlock) {
                // Additional surface check based on clicked face
                boolean blocked = false;
                // Each branch tests the cell on the clicked side of current, so only exposed
                // surface cells are replaced; for UP and DOWN, above and below are that same side.
                if (face == Direction.UP) {
                    blocked = !level.getBlockState(current.above()).isAir();
                } else if (face == Direction.DOWN) {
                    blocked = !level.getBlockState(current.below()).isAir();
                } else {
                    // For NORTH/SOUTH/EAST/WEST
                    BlockPos inFront = current.relative(face);
                    blocked = !level.getBlockState(inFront).isAir();
                }

                // A covered cell is neither replaced nor used to spread the fill, so covering
                // blocks split the surface into separate regions.
                if (!blocked) {
                    if (replacer.apply(current)) {
                        didAnyReplace = true;
                    } else {
                        didAnyFail = true;
                    }

                    for (BlockPos offset : offsets) {
                        BlockPos neighbor = current.offset(offset);
                        // Positions that are not loaded are never read or queued, and a neighbour
                        // is queued only if it already holds targetBlock.
                        if (!visited.contains(neighbor) && level.isLoaded(neighbor)) {
                            Block neighborBlock = level.getBlockState(neighbor).getBlock();
                            if (neighborBlock == targetBlock) {
                                visited.add(neighbor);
                                queue.add(neighbor);
                            }
                        }
                    }
                }
            }
        }

        // Same result rule as the line mode: false only when some replacement failed and none
        // succeeded.
        return didAnyReplace || !didAnyFail;
    }

    /**
     * Returns true when the cell ends up holding the replacement or already did, false when it is
     * refused or the player lacks the item.
     */
    private boolean setBlock(Level level, BlockPos pos, Block replacement, Player player, Direction clickedFace, ItemStack stack) {
        BlockState currentState = level.getBlockState(pos);

        // The server checked the player's right to build at the clicked block only; a cell the
        // player may not change counts as a failure.
        if (!level.mayInteract(player, pos)) {
            return false;
        }
        // An identical block counts as success without spending an item or changing its
        // orientation.
        if (currentState.getBlock() == replacement) {
            return true;
        }
        // Block-entity cells are refused, matching the rule applied when a block is saved.
        if (level.getBlockEntity(pos) != null) {
            return false;
        }

        BlockState newState = replacement.defaultBlockState();
        newState = applyOrientation(newState, stack, clickedFace);

        // Creative players are neither charged nor given drops; the old block is simply
        // overwritten.
        if (player.isCreative()) {
            level.setBlockAndUpdate(pos, newState);
            return true;
        }

        // The item is taken before anything in the world changes, so a player out of items leaves
        // the cell untouched and the call reports failure.
        if (!removeBlockFromInventory(player, replacement)) {
            return false;
        }

        // Drops are rolled from the old state before removal, with this tool stack as the tool;
        // the cast holds because useOn returns early on the client. The block entity argument is
        // null, as block-entity cells were refused above.
        List<ItemStack> drops = Block.getDrops(currentState, (ServerLevel) level, pos, null, player, stack);

        level.removeBlock(pos, false);

        // A drop that does not fit in the inventory is thrown into the world at the player.
        for (ItemStack drop : drops) {
            if (!player.getInventory().add(drop)) {
                player.drop(drop, false);
            }
        }

        level.setBlockAndUpdate(pos, newState);
        return true;
    }

    /**
     * Sets the placed state's orientation from the saved facing and axis, falling back to the
     * clicked face when nothing is saved. A RotatableBlock returns early with only its facing set;
     * other states pass through each check in turn, so every matching property is set. Fallback
     * facing: a top or bottom click gives NORTH, a side click the opposite face, for example
     * clicking an east face gives WEST.
     */
    private BlockState applyOrientation(BlockState state, ItemStack stack, Direction clickedFace) {
        if (state.getBlock() instanceof RotatableBlock) {
            String savedFacing = stack.get(ModDataComponents.STORED_FACING);
            Direction facing = savedFacing != null
                    ? Direction.byName(savedFacing)
                    : (clickedFace.getAxis().isVertical() ? Direction.NORTH : clickedFace.getOpposite());

            // A facing that does not resolve, or a state lacking the property, leaves the state
            // unchanged.
            if (facing != null && state.hasProperty(RotatableBlock.FACING)) {
                state = state.setValue(RotatableBlock.FACING, facing);
            }

            return state;
        }

        if (state.hasProperty(RotatedPillarBlock.AXIS)) {
            String savedAxis = stack.get(ModDataComponents.STORED_AXIS);
            // The fallback axis is the clicked face's axis; for example clicking a north face
            // places along Z.
            Direction.Axis axis = savedAxis != null
                    ? Direction.Axis.byName(savedAxis)
                    : clickedFace.getAxis();
            if (axis != null) {
                state = state.setValue(RotatedPillarBlock.AXIS, axis);
            }
        }

        if (state.hasProperty(DirectionalBlock.FACING)) {
            String savedFacing = stack.get(ModDataComponents.STORED_FACING);
            // A saved value was written with Direction.getName, so Direction.byName reads it back.
            Direction facing = savedFacing != null
                    ? Direction.byName(savedFacing)
                    : (clickedFace.getAxis().isVertical() ? Direction.NORTH : clickedFace.getOpposite());
            assert facing != null;
            state = state.setValue(DirectionalBlock.FACING, facing);
        }

        if (state.hasProperty(HorizontalDirectionalBlock.FACING)) {
            String savedFacing = stack.get(ModDataComponents.STORED_FACING);
            // With no saved facing the fallback is always horizontal, since top and bottom clicks
            // map to NORTH.
            Direction facing = savedFacing != null
                    ? Direction.byName(savedFacing)
                    : (clickedFace.getAxis().isVertical() ? Direction.NORTH : clickedFace.getOpposite());
            assert facing != null;
            state = state.setValue(HorizontalDirectionalBlock.FACING, facing);
        }

        // The light blocks change orientation only from a saved facing; with nothing saved they
        // keep their default state or whatever the branches above set.
        if (state.getBlock() instanceof WallOrFloorLightBlock) {
            String savedFacing = stack.get(ModDataComponents.STORED_FACING);
            if (savedFacing != null) {
                Direction facing = Direction.byName(savedFacing);
                if (facing != null && state.hasProperty(WallOrFloorLightBlock.FACING)) {
                    state = state.setValue(WallOrFloorLightBlock.FACING, facing);
                }
            }
        } else if (state.getBlock() instanceof LightPanelBlock) {
            String savedFacing = stack.get(ModDataComponents.STORED_FACING);
            if (savedFacing != null) {
                Direction facing = Direction.byName(savedFacing);
                if (facing != null && state.hasProperty(LightPanelBlock.FACING)) {
                    state = state.setValue(LightPanelBlock.FACING, facing);
                }
            }
        } else if (state.getBlock() instanceof FlatBarLightBlock) {
            String savedFacing = stack.get(ModDataComponents.STORED_FACING);
            if (savedFacing != null) {
                Direction facing = Direction.byName(savedFacing);
                if (facing != null && state.hasProperty(FlatBarLightBlock.FACING)) {
                    state = state.setValue(FlatBarLightBlock.FACING, facing);
                }
            }
        } else if (state.getBlock() instanceof FlatBarLightVerticalBlock) {
            String savedFacing = stack.get(ModDataComponents.STORED_FACING);
            if (savedFacing != null) {
                Direction facing = Direction.byName(savedFacing);
                if (facing != null && state.hasProperty(FlatBarLightVerticalBlock.FACING)) {
                    state = state.setValue(FlatBarLightVerticalBlock.FACING, facing);
                }
            }
        }

        return state;
    }

    /**
     * Copies the values of properties named facing, axis, half or rotation onto a target state
     * that has the same property; a value the target rejects is skipped via the caught exception.
     */
    private BlockState copyOrientation(BlockState fromState, BlockState toState) {
        for (Property<?> prop : fromState.getProperties()) {
            String name = prop.getName();
            if (name.equals("facing") || name.equals("axis") || name.equals("half") || name.equals("rotation")) {
                if (toState.hasProperty(prop)) {
                    try {
                        toState = copyValue(fromState, toState, prop);
                    } catch (Exception ignored) {}
                }
            }
        }
        return toState;
    }

    /**
     * The type parameter lets the property's value type match setValue, which the wildcard
     * Property<?> in the loop cannot express directly.
     */
    private <T extends Comparable<T>> BlockState copyValue(BlockState from, BlockState to, Property<T> property) {
        return to.setValue(property, from.getValue(property));
    }

    /**
     * Scans slots in index order and shrinks the first stack of the block's item by one; false
     * when no slot holds it.
     */
    private boolean removeBlockFromInventory(Player player, Block block) {
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack stack = player.getInventory().getItem(i);
            if (!stack.isEmpty() && stack.is(block.asItem())) {
                stack.shrink(1);
                return true;
            }
        }
        return false;
    }

    @Override
    @NotNull
    public InteractionResultHolder<ItemStack> use(Level level, Player player, @NotNull InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        if (level.isClientSide) {
            return InteractionResultHolder.pass(stack);
        }

        if (player.isShiftKeyDown()) {
            int currentMode = Optional.ofNullable(stack.get(ModDataComponents.BUILDER_MODE)).orElse(0);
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
    public void appendHoverText(@NotNull ItemStack stack, @NotNull TooltipContext context, @NotNull List<Component> tooltip, @NotNull TooltipFlag flag) {
        // Tooltip keys are built from the item's description id, for example that id followed by
        // ".shift.line1"; holding Shift shows two detail lines instead of the single short line.
        String baseKey = stack.getItem().getDescriptionId();

        if (Screen.hasShiftDown()) {
            tooltip.add(Component.translatable(baseKey + ".shift.line1"));
            tooltip.add(Component.translatable(baseKey + ".shift.line2"));
        } else {
            tooltip.add(Component.translatable(baseKey + ".tooltip"));
        }

        super.appendHoverText(stack, context, tooltip, flag);
    }
}
