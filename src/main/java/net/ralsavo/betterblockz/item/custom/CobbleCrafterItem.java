package net.ralsavo.betterblockz.item.custom;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.ralsavo.betterblockz.component.ModDataComponents;

import org.jetbrains.annotations.NotNull;

/**
 * Tool item that rapidly places cobblestone in different patterns.
 * <p>
 * Provides an interactive way to build structures using three
 * different modes:
 * <ul>
 *     <li><b>Single Block:</b> Places one cobblestone block.</li>
 *     <li><b>Line:</b> Places a 7-block line along the player's
 *         horizontal facing, or straight up/down when looking
 *         steeply while clicking a side face.</li>
 *     <li><b>Platform:</b> Places a 7x7 square platform.</li>
 * </ul>
 * <p>
 * The current mode is stored in the item’s {@link ModDataComponents}
 * and can be toggled by sneak-right-clicking on a block.
 * <p>
 * Also supports opening an integrated 3x3 crafting grid when
 * sneak-right-clicking without targeting a block.
 */
public class CobbleCrafterItem extends Item {

    public CobbleCrafterItem(Properties properties) {
        super(properties.stacksTo(1));
    }

    @Override
    @NotNull
    public InteractionResultHolder<ItemStack> use(Level level, Player player, @NotNull InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // Sneaking + right-click with no target -> open crafting menu
        if (!level.isClientSide && player.isShiftKeyDown()) {
            // This is reached only when no block is targeted, since sneak-clicking a block goes to
            // useOn and cycles the mode there.
            player.openMenu(new SimpleMenuProvider(
                    (windowId, playerInventory, playerEntity) ->
                            new CraftingMenu(windowId, playerInventory,
                                    ContainerLevelAccess.create(level, player.blockPosition())) {
                                // Without this override the menu would close at once, since
                                // stillValid normally requires a crafting table at the given
                                // position.
                                @Override
                                public boolean stillValid(@NotNull Player player) {
                                    return true; // Allows use without a workbench
                                }
                            },
                    Component.translatable("container.crafting")
            ));

            return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
        }

        return super.use(level, player, hand);
    }

    @Override
    @NotNull
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        Player player = context.getPlayer();
        ItemStack stack = context.getItemInHand();
        BlockPos pos = context.getClickedPos();
        Direction face = context.getClickedFace();

        // Only the server places blocks and cycles the mode; the client returns SUCCESS at once so
        // the hand swing still plays, and the server result decides what happens. A null player (a
        // dispenser or other non-player use) does nothing.
        if (player == null || level.isClientSide) return InteractionResult.SUCCESS;

        // Shift + right-click cycles builder mode
        if (player.isShiftKeyDown()) {
            // A stack with no stored mode counts as mode 0, Single Block. Mode cycles 0 -> 1 -> 2
            // -> 0, so from 2 the next click gives (2 + 1) % 3 = 0.
            int currentMode = Optional.ofNullable(stack.get(ModDataComponents.BUILDER_MODE)).orElse(0);
            int nextMode = (currentMode + 1) % 3;

            stack.set(ModDataComponents.BUILDER_MODE, nextMode);

            String modeName = switch (nextMode) {
                case 0 -> "Mode: Single Block";
                case 1 -> "Mode: Line (7 blocks)";
                case 2 -> "Mode: Platform (7x7)";
                default -> "Unknown Mode";
            };

            player.displayClientMessage(Component.literal(modeName), true);
            return InteractionResult.CONSUME;
        }

        Block blockToPlace = Blocks.COBBLESTONE;
        BlockState newState = blockToPlace.defaultBlockState();
        int mode = Optional.ofNullable(stack.get(ModDataComponents.BUILDER_MODE)).orElse(0);
        List<BlockPos> positions = new ArrayList<>();

        // Determine placement positions based on mode
        if (mode == 0) {
            // Single block placement
            positions.add(pos.relative(face));

        } else if (mode == 1) {
            // Line placement (7 blocks long)
            BlockPos startPos = pos.relative(face);
            Direction lineDir;
            if (face.getAxis().isHorizontal()) {
                // Side faces -> up/down when looking steeply, otherwise player's horizontal facing
                if (player.getViewXRot(1.0f) < -30) lineDir = Direction.UP;
                else if (player.getViewXRot(1.0f) > 30) lineDir = Direction.DOWN;
                else lineDir = player.getDirection(); // Horizontal
            } else {
                // Top/bottom faces -> line along player's horizontal facing
                lineDir = player.getDirection();
            }

            // Index 0 is the cell next to the clicked face, so the line covers that cell plus six
            // more in lineDir.
            for (int i = 0; i < 7; i++) {
                positions.add(startPos.relative(lineDir, i));
            }

        } else if (mode == 2) {
            // Platform placement (7x7)
            BlockPos startPos = pos.relative(face);
            // Clicking a top or bottom face lays a horizontal 7x7 square that starts at the
            // adjacent cell and spreads forward and to the player's right, not centred on the
            // click.
            if (face == Direction.UP || face == Direction.DOWN) {
                Direction forward = player.getDirection();
                Direction right = forward.getClockWise();
                for (int dx = 0; dx < 7; dx++) {
                    for (int dz = 0; dz < 7; dz++) {
                        positions.add(startPos.relative(forward, dx).relative(right, dz));
                    }
                }
            } else {
                // Vertical platform -> right/up layout
                Direction up = Direction.UP;
                // Clicking a side face builds a vertical 7x7 wall that grows to the player's right
                // and upward from the adjacent cell.
                Direction right = player.getDirection().getClockWise();
                for (int dx = 0; dx < 7; dx++) {
                    for (int dy = 0; dy < 7; dy++) {
                        positions.add(startPos.relative(right, dx).relative(up, dy));
                    }
                }
            }
        }

        // Place blocks in collected positions
        boolean placed = false;
        for (BlockPos targetPos : positions) {
            // Positions outside the world's build height are dropped, which matters for lines
            // running up or down and platforms near the top or bottom.
            if (!level.isInWorldBounds(targetPos)) continue;
            // The server checked the player's right to build at the clicked block only, so each
            // cell is checked too (spawn protection, the world border).
            if (!level.mayInteract(player, targetPos)) continue;
            // Cells holding a block entity are skipped even when replaceable, so their stored
            // contents are never overwritten.
            if (level.getBlockEntity(targetPos) != null) continue;
            if (!level.getBlockState(targetPos).canBeReplaced()) continue;
            // Any entity in the target cell, dropped items included, blocks placement there, so a
            // player standing in the line or platform leaves a gap rather than being trapped
            // inside the block.
            if (!level.getEntities(null, new AABB(targetPos)).isEmpty()) continue;

            // A hit result is built for each target so the placement context sees that cell rather
            // than the clicked block; the original clicked face is reused for every cell.
            BlockHitResult hitResult = new BlockHitResult(Vec3.atCenterOf(targetPos), face, targetPos, false);
            BlockPlaceContext placeContext = new BlockPlaceContext(player, context.getHand(), stack, hitResult);
            BlockState placementState = blockToPlace.getStateForPlacement(placeContext);

            // getStateForPlacement may return null to refuse a placement; the default cobblestone
            // state is used in its place.
            if (placementState == null) placementState = newState;
            level.setBlockAndUpdate(targetPos, placementState);
            placed = true;
        }

        // One sound plays at the clicked position however many blocks were set, and only if at
        // least one was placed; if every cell was skipped the use returns FAIL.
        if (placed) {
            level.playSound(null, pos, blockToPlace.getSoundType(newState, level, pos, player).getPlaceSound(),
                    SoundSource.BLOCKS, 1.0F, 1.0F);
            return InteractionResult.CONSUME;
        }

        return InteractionResult.FAIL;
    }

    @Override
    public void appendHoverText(@NotNull ItemStack stack, @NotNull TooltipContext context,
                                @NotNull List<Component> tooltip, @NotNull TooltipFlag flag) {

        String baseKey = stack.getItem().getDescriptionId();

        // Extended tooltip while shift is held
        if (Screen.hasShiftDown()) {
            tooltip.add(Component.translatable(baseKey + ".shift.line1"));
            tooltip.add(Component.translatable(baseKey + ".shift.line2"));
        } else {
            tooltip.add(Component.translatable(baseKey + ".tooltip"));
        }

        Component modeText;
        int mode = Optional.ofNullable(stack.get(ModDataComponents.BUILDER_MODE)).orElse(0);
        // An unrecognised stored value shows as Unknown here, while useOn places nothing for it.
        modeText = switch (mode) {
            case 0 -> Component.literal("Current Mode: Single Block");
            case 1 -> Component.literal("Current Mode: Line (7 blocks)");
            case 2 -> Component.literal("Current Mode: Platform (7x7)");
            default -> Component.literal("Current Mode: Unknown");
        };

        tooltip.add(modeText);

        super.appendHoverText(stack, context, tooltip, flag);
    }

}
