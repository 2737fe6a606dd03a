/*
 * Turns a right-clicked mod block into the next block of its cycle, or the previous one when
 * sneaking, across one block, a line or a flat patch chosen by a mode stored on the item stack.
 * useOn reads the mode and builds a replacer that resolves and places the next block, then hands
 * it to applyMode, which picks the positions. resolveNextBlock finds the next block by parsing the
 * block's description id against the mod's variant tables or a colour ring. Sneak-using the item
 * in the air cycles the mode through five values instead. The static tables are only read after
 * class loading.
 */
package net.ralsavo.betterblockz.item.custom;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Queue;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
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
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.ralsavo.betterblockz.block.ModBlocks;
import net.ralsavo.betterblockz.component.ModDataComponents;

import org.jetbrains.annotations.NotNull;

public class ColorChangerItem extends Item {

    /**
     * Base block names whose group gets a variant ring; each is also listed by its translation key
     * in the shift tooltip.
     */
    private static final List<String> CYCLING_BASES = List.of(
            "zoea_blockz_0",
            "zoea_blockz_1",
            "zoea_blockz_2",
            "zoea_blockz_3"
    );

    /**
     * Variant-table keys that resolveNextBlock is allowed to cycle with a base fallback; filled
     * once by the static block below.
     */
    private static final Set<String> ALLOWED_FAMILIES = new HashSet<>();

    static {
        // Each base is split on "_blockz_" and rejoined with "_", so "zoea_blockz_2" yields
        // "zoea_2", the key form used by ModBlocks.VARIANTS.
        for (String base : CYCLING_BASES) {
            if (base.contains("_blockz_")) {
                String[] parts = base.split("_blockz_");
                String prefix = parts[0];
                String index = parts[1];
                ALLOWED_FAMILIES.add(prefix + "_" + index);
            }
        }
    }

    /**
     * Colour ring for colour families. "light_gray" and "light_blue" come before "gray" and "blue"
     * because the suffix scans stop at the first match, and "x_light_gray" also ends with "_gray".
     */
    private static final String[] COLOR_ORDER = {
            "white", "light_gray", "gray", "black",
            "brown", "red", "orange", "yellow", "lime",
            "green", "cyan", "light_blue", "blue", "purple",
            "magenta", "pink"
    };

    public ColorChangerItem(Properties properties) {
        super(properties);
    }

    @Override
    public @NotNull InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos startPos = context.getClickedPos();
        ItemStack stack = context.getItemInHand();
        Player player = context.getPlayer();

        // Detect shift + right click usage
        boolean reverse = player != null && player.isShiftKeyDown();

        // Stacks without a stored mode act in single-block mode 0.
        int mode = Optional.ofNullable(stack.get(ModDataComponents.BUILDER_MODE)).orElse(0);
        Block clickedBlock = level.getBlockState(startPos).getBlock();
        // Computed once from the clicked block, so every position in a line or fill is compared
        // with the same family even after earlier positions have been changed.
        String familyKey = extractFamilyKey(clickedBlock);

        // Called once per chosen position. The block there is re-read instead of reusing the
        // clicked block, so a line or fill that crosses different variants advances each one step
        // from its own current state.
        Consumer<BlockPos> replacer = pos -> {
            // The server checked the player's right to build at the clicked block only.
            if (player != null && !level.mayInteract(player, pos)) return;
            Block blockAtPos = level.getBlockState(pos).getBlock();
            Block changedTo = resolveNextBlock(blockAtPos, reverse);
            if (changedTo != null) {
                BlockState newState = preserveRotation(level, pos, changedTo);
                // Flag 3 updates neighbours and sends the change to clients.
                level.setBlock(pos, newState, 3);

                // --- HUD FEEDBACK ---
                if (player != null && level.isClientSide) {
                    // In multi-block modes each changed block overwrites this action-bar text, so
                    // the name of the last block changed is what remains.
                    player.displayClientMessage(
                            Component.literal("\u2192  " + changedTo.getName().getString()),
                            true
                    );
                }
            }
        };

        applyMode(level, startPos, clickedBlock, familyKey, mode, context.getClickedFace(), replacer, player);

        // Played only on the server with a null player, so it is sent to every nearby player
        // including the user; it plays even when no block changed.
        if (!level.isClientSide)
            level.playSound(null, startPos, SoundEvents.NOTE_BLOCK_PLING.value(), SoundSource.BLOCKS, 1.0F, 1.5F);

        // SUCCESS is returned on both sides whether or not anything was replaced.
        return InteractionResult.SUCCESS;
    }

    /**
     * Maps a block to the next one in its cycle, or returns null when it is not a mod block or has
     * no known successor. A base name such as "zoea_blockz_1" steps into its variant table.
     * "family_blockz_N" names step on from variant N. Colour families first try the same N in the
     * next colour. Parse failures and out-of-range indexes end in the catch and yield null.
     */
    private Block resolveNextBlock(Block current, boolean reverse) {
        String key = current.getDescriptionId();
        if (!key.contains("block.betterblockz.")) return null;

        // Everything after the "block.betterblockz." prefix; for example "zoea_1_blockz_4" gives
        // family "zoea_1" and variant 4 below.
        String innerName = key.split("block\\.betterblockz\\.")[1];

        for (String base : CYCLING_BASES) {
            if (innerName.equals(base)) {
                return cycleFromBase(base, reverse);
            }
        }

        if (!innerName.contains("_blockz_")) return null;

        try {
            String[] parts = innerName.split("_blockz_");
            String family = parts[0];
            int variantIndex = Integer.parseInt(parts[1]);

            if (family.startsWith("zoea_")) {
                if (!ALLOWED_FAMILIES.contains(family)) return null;

                DeferredBlock<?>[] variants = ModBlocks.VARIANTS.get(family);
                if (variants == null || variants.length == 0) return null;

                String prefix = family.split("_")[0];
                int baseIndex = Integer.parseInt(family.split("_")[1]);
                // For "zoea_1_blockz_4" this looks up VARIANTS "zoea_1" and falls back to the base
                // "zoea_blockz_1" at either end of that table.
                return getVariant(variants, variantIndex, reverse, getBaseKey(prefix, baseIndex));
            }

            // handle color families: keep index, cycle color
            if (isColorFamily(family)) {
                Block colorResult = cycleColorKeepingVariant(family, variantIndex, reverse);
                if (colorResult != null) return colorResult;   // success
                // if null the new variant doesn't exist, fall through to the family lookup
            }

            // Reached by non-zoea families and by colour families whose next colour lacks the
            // variant; only keys in ALLOWED_FAMILIES go further.
            if (!ALLOWED_FAMILIES.contains(family)) return null;

            DeferredBlock<?>[] variants = ModBlocks.VARIANTS.get(family);
            if (variants == null || variants.length == 0) return null;

            String prefix = family.split("_")[0];
            int baseIndex = Integer.parseInt(family.split("_")[1]);
            return getVariant(variants, variantIndex, reverse, getBaseKey(prefix, baseIndex));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Entry step from a base block: forward lands on the first variant and reverse on the last, so
     * together with getVariant the base and its variants form one ring.
     */
    private Block cycleFromBase(String base, boolean reverse) {
        try {
            String[] parts = base.split("_blockz_");
            String prefix = parts[0];
            int groupIndex = Integer.parseInt(parts[1]);
            String variantKey = prefix + "_" + groupIndex;

            DeferredBlock<?>[] variants = ModBlocks.VARIANTS.get(variantKey);
            if (variants == null || variants.length == 0) return null;
            return reverse ? variants[variants.length - 1].get() : variants[0].get();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Steps one place along the table and leaves it through the base block at either end. With 4
     * variants, forward from index 3 gives the base and from index 1 gives index 2, while reverse
     * from index 0 gives the base. An index beyond the table throws, which callers catch.
     */
    private Block getVariant(DeferredBlock<?>[] variants, int index, boolean reverse, String fallbackKey) {
        if (reverse) {
            return index == 0 ? ModBlocks.getBlockByKey(fallbackKey) : variants[index - 1].get();
        } else {
            return index == variants.length - 1 ? ModBlocks.getBlockByKey(fallbackKey) : variants[index + 1].get();
        }
    }

    private String getBaseKey(String prefix, int index) {
        return prefix + "_blockz_" + index;
    }

    /**
     * True when the block lying against the clicked face is a full collision cube, meaning that
     * face of pos is covered; line mode skips such positions.
     */
    private boolean isOccluded(Level level, BlockPos pos, Direction face) {
        BlockPos checkPos = switch (face) {
            case UP -> pos.above();
            case DOWN -> pos.below();
            default -> pos.relative(face);
        };
        BlockState neighborState = level.getBlockState(checkPos);
        return neighborState.isCollisionShapeFullBlock(level, checkPos);
    }

    /**
     * Chooses which positions get the replacer: mode 0 only the clicked block, modes 1 and 2 a
     * line of 7 or 21, and modes 3 and 4 a flood fill capped at 100 or 800. Any other mode value
     * does nothing.
     */
    private void applyMode(Level level, BlockPos startPos, Block clickedBlock, String familyKey, int mode,
                           Direction face, Consumer<BlockPos> replacer, Player player) {
        switch (mode) {
            case 0 -> replacer.accept(startPos);

            case 1, 2 -> {
                int lineLength = (mode == 1) ? 7 : 21;
                Direction lineDir;

                // Clicked on a side face
                if (face.getAxis().isHorizontal()) {
                    if (player != null) {
                        // Looking up or down -> vertical line
                        float pitch = player.getViewXRot(1.0F);
                        // Negative pitch means looking up, so past 30 degrees either way the line
                        // runs vertically from the clicked block.
                        if (pitch < -30.0F) {
                            lineDir = Direction.UP;
                        } else if (pitch > 30.0F) {
                            lineDir = Direction.DOWN;
                        } else {
                            // Otherwise -> horizontal line to player's left
                            lineDir = player.getDirection().getCounterClockWise();
                        }
                    } else {
                        // Fallback if no player
                        lineDir = face.getClockWise();
                    }

                } else {
                    // Top or bottom face: line along the player's facing
                    lineDir = (player != null) ? player.getDirection() : Direction.NORTH;
                }

                // i starts at 0, so the clicked block is the first block of the line. Non-matching
                // or covered positions are skipped but do not end the line.
                for (int i = 0; i < lineLength; i++) {
                    BlockPos pos = startPos.relative(lineDir, i);
                    Block blockAtPos = level.getBlockState(pos).getBlock();
                    if (isSameFamily(blockAtPos, clickedBlock, familyKey)) {
                        if (!isOccluded(level, pos, face)) {
                            replacer.accept(pos);
                        }
                    }
                }
            }
            case 3 -> floodFill2D(level, startPos, clickedBlock, face, replacer, familyKey, 100);
            case 4 -> floodFill2D(level, startPos, clickedBlock, face, replacer, familyKey, 800);
        }
    }

    /**
     * Breadth-first fill across the plane of the clicked face. It spreads through same-family
     * blocks, diagonal neighbours included, whose face on the clicked side is not covered. The
     * visited set stops any position from being queued, and so replaced, more than once, which
     * would otherwise advance it several steps.
     */
    private void floodFill2D(Level level, BlockPos startPos, Block targetBlock, Direction face,
                             Consumer<BlockPos> replacer, String familyKey, int maxBlocks) {
        Set<BlockPos> visited = new HashSet<>();
        Queue<BlockPos> queue = new ArrayDeque<>();
        queue.add(startPos);
        visited.add(startPos);

        List<BlockPos> offsets;
        boolean isTopOrBottom = (face == Direction.UP || face == Direction.DOWN);

        // The offsets keep the axis of the face normal at zero so the fill stays in one layer: X
        // and Z for top or bottom faces, Y and Z for east or west faces, X and Y for north or
        // south faces.
        if (isTopOrBottom) {
            offsets = List.of(
                    new BlockPos(1, 0, 0), new BlockPos(-1, 0, 0),
                    new BlockPos(0, 0, 1), new BlockPos(0, 0, -1),
                    new BlockPos(1, 0, 1), new BlockPos(1, 0, -1),
                    new BlockPos(-1, 0, 1), new BlockPos(-1, 0, -1)
            );
        } else if (face.getAxis() == Direction.Axis.X) {
            offsets = List.of(
                    new BlockPos(0, 1, 0), new BlockPos(0, -1, 0),
                    new BlockPos(0, 0, 1), new BlockPos(0, 0, -1),
                    new BlockPos(0, 1, 1), new BlockPos(0, 1, -1),
                    new BlockPos(0, -1, 1), new BlockPos(0, -1, -1)
            );
        } else {
            offsets = List.of(
                    new BlockPos(1, 0, 0), new BlockPos(-1, 0, 0),
                    new BlockPos(0, 1, 0), new BlockPos(0, -1, 0),
                    new BlockPos(1, 1, 0), new BlockPos(1, -1, 0),
                    new BlockPos(-1, 1, 0), new BlockPos(-1, -1, 0)
            );
        }

        // The cap counts positions discovered, not blocks changed, so the fill stops once about
        // maxBlocks positions have been queued.
        while (!queue.isEmpty() && visited.size() < maxBlocks) {
            BlockPos current = queue.poll();
            Block blockAtPos = level.getBlockState(current).getBlock();

            if (isSameFamily(blockAtPos, targetBlock, familyKey)) {
                BlockPos checkPos = switch (face) {
                    case UP -> current.above();
                    case DOWN -> current.below();
                    default -> current.relative(face);
                };
                BlockState neighborState = level.getBlockState(checkPos);
                // A covered block is neither changed nor used to spread, so buried blocks also
                // split the fill.
                if (!neighborState.isCollisionShapeFullBlock(level, checkPos)) {
                    replacer.accept(current);

                    for (BlockPos offset : offsets) {
                        BlockPos neighbor = current.offset(offset);
                        // Neighbours in unloaded chunks are never queued.
                        if (!visited.contains(neighbor) && level.isLoaded(neighbor)) {
                            Block neighborBlock = level.getBlockState(neighbor).getBlock();
                            if (isSameFamily(neighborBlock, targetBlock, familyKey)) {
                                visited.add(neighbor);
                                queue.add(neighbor);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the part before "_blockz_", so "x_red_blockz_2" gives "x_red". Any name starting
     * with "zoea" collapses to "zoea", so all zoea groups and their bases count as one family.
     * Returns null for other blocks.
     */
    private String extractFamilyKey(Block block) {
        String key = block.getDescriptionId();
        if (!key.contains("block.betterblockz.")) return null;

        String name = key.split("block\\.betterblockz\\.")[1];
        if (name.contains("_blockz_")) {
            String family = name.split("_blockz_")[0];
            if (family.startsWith("zoea")) return "zoea";
            return family;
        }
        return null;
    }

    /**
     * The identity test comes first so the clicked block still matches itself when familyKey is
     * null.
     */
    private boolean isSameFamily(Block block, Block target, String familyKey) {
        if (block == target) return true;
        if (familyKey == null) return false;

        String key = block.getDescriptionId();
        if (!key.contains("block.betterblockz.")) return false;

        String name = key.split("block\\.betterblockz\\.")[1];
        if (familyKey.equals("zoea")) return name.startsWith("zoea_");
        return name.startsWith(familyKey + "_blockz_");
    }

    /**
     * Starts from the replacement's default state and copies the axis, a Direction-typed "facing",
     * "lit" and "iso" values when both states have them. Every other property takes the
     * replacement's default.
     */
    private BlockState preserveRotation(Level level, BlockPos pos, Block replacement) {
        BlockState currentState = level.getBlockState(pos);
        BlockState newState = replacement.defaultBlockState();

        if (currentState.hasProperty(BlockStateProperties.AXIS) && newState.hasProperty(BlockStateProperties.AXIS)) {
            newState = newState.setValue(BlockStateProperties.AXIS, currentState.getValue(BlockStateProperties.AXIS));
        }

        for (Property<?> prop : currentState.getProperties()) {
            if (prop.getName().equals("facing") && newState.hasProperty(prop)) {
                if (prop instanceof DirectionProperty dirProp) {
                    newState = newState.setValue(dirProp, currentState.getValue(dirProp));
                }
            }
        }

        for (Property<?> prop : currentState.getProperties()) {
            if (prop instanceof BooleanProperty boolProp && prop.getName().equals("lit") && newState.hasProperty(boolProp)) {
                newState = newState.setValue(boolProp, currentState.getValue(boolProp));
            }
        }

        for (Property<?> prop : currentState.getProperties()) {
            if (prop.getName().equals("iso") && newState.hasProperty(prop)) {
                newState = copyPropertyValue(currentState, newState, prop);
            }
        }

        return newState;
    }


    // Needed to handle wildcard typing
    private <T extends Comparable<T>> BlockState copyPropertyValue(BlockState source, BlockState target, Property<T> prop) {
        return target.setValue(prop, source.getValue(prop));
    }


    /**
     * Sneak-using in the air on the server advances the mode stored on this stack from 0 through 4
     * and back to 0, and shows its name on the action bar. The client and uses without sneaking
     * pass.
     */
    @Override
    public @NotNull InteractionResultHolder<ItemStack> use(Level level, Player player, @NotNull InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (level.isClientSide) return InteractionResultHolder.pass(stack);

        if (player.isShiftKeyDown()) {
            int currentMode = Optional.ofNullable(stack.get(ModDataComponents.BUILDER_MODE)).orElse(0);
            int nextMode = (currentMode + 1) % 5; // modes 0-4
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

    /**
     * True when the family name ends with "_" plus any colour in COLOR_ORDER.
     */
    private static boolean isColorFamily(String family) {
        for (String color : COLOR_ORDER) {
            if (family.endsWith("_" + color)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Swaps the colour suffix for its neighbour in COLOR_ORDER and keeps the variant index,
     * wrapping at both ends: "x_pink" forward becomes "x_white", and "x_white" in reverse becomes
     * "x_pink". Returns null when the new family has no table or lacks that index.
     */
    private Block cycleColorKeepingVariant(String family, int variantIndex, boolean reverse) {
        // find the color suffix on this family
        String currentColor = null;
        for (String color : COLOR_ORDER) {
            if (family.endsWith("_" + color)) {
                currentColor = color;
                break;
            }
        }
        if (currentColor == null) return null;

        // Strips the colour and its underscore, so "x_light_blue" leaves "x".
        String prefix = family.substring(0, family.length() - currentColor.length() - 1);
        int colorIdx = Arrays.asList(COLOR_ORDER).indexOf(currentColor);

        // figure out the new color
        int nextIdx = reverse
                ? (colorIdx == 0 ? COLOR_ORDER.length - 1 : colorIdx - 1)
                : (colorIdx == COLOR_ORDER.length - 1 ? 0 : colorIdx + 1);

        String nextColor = COLOR_ORDER[nextIdx];
        String newFamilyKey = prefix + "_" + nextColor;

        DeferredBlock<?>[] variants = ModBlocks.VARIANTS.get(newFamilyKey);
        if (variants == null || variants.length == 0) return null;      // family not registered
        if (variantIndex < 0 || variantIndex >= variants.length) return null; // index out of range

        return variants[variantIndex].get();
    }

    /**
     * Without shift this shows one translated line. With shift it shows three lines, then a
     * heading, every base in CYCLING_BASES and a colour-support line. The line keys are built from
     * this item's description id.
     */
    @Override
    public void appendHoverText(ItemStack stack, @NotNull TooltipContext context, @NotNull List<Component> tooltip, @NotNull TooltipFlag flag) {
        String baseKey = stack.getItem().getDescriptionId();

        if (Screen.hasShiftDown()) {
            tooltip.add(Component.translatable(baseKey + ".shift.line1"));
            tooltip.add(Component.translatable(baseKey + ".shift.line2"));
            tooltip.add(Component.translatable(baseKey + ".shift.line3"));

            tooltip.add(Component.empty());
            tooltip.add(Component.translatable("tooltip.betterblockz.supported_sets").withStyle(ChatFormatting.GOLD));
            for (String key : CYCLING_BASES) {
                tooltip.add(Component.literal("\u2022 ").append(Component.translatable("block.betterblockz." + key)));
            }
            tooltip.add(Component.literal("\u2022 ").append(Component.translatable("tooltip.betterblockz.color_support")));
        } else {
            tooltip.add(Component.translatable(baseKey + ".tooltip"));
        }

        super.appendHoverText(stack, context, tooltip, flag);
    }
}
