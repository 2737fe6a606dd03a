/*
 * Sneak-right-clicking a block saves its registry id on the wand; a plain right-click then lays
 * one flat square platform for each block in that block's variant group. The platforms are
 * arranged in a grid in front of the player. The size (3x3 or 5x5) lives in the BUILDER_MODE
 * component and the saved id in STORED_BLOCK. use toggles the size, useOn either saves or builds,
 * and the tooltip reports both. Building only fills empty positions the player may edit.
 */
package net.ralsavo.betterblockz.item.custom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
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
import net.neoforged.neoforge.registries.DeferredBlock;
import net.ralsavo.betterblockz.block.ModBlocks;
import net.ralsavo.betterblockz.component.ModDataComponents;

import org.jetbrains.annotations.NotNull;

public class ShowcaseWandItem extends Item {

    /**
     * Only 0 means 3x3 when building and in the tooltip; any other stored value builds 5x5.
     */
    private static final int MODE_3x3 = 0;
    private static final int MODE_5x5 = 1;

    public ShowcaseWandItem(Properties props) {
        super(props);
    }

    // === Shift + Right Click (Mode Switch) ===
    @Override
    public @NotNull InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        if (!level.isClientSide && player.isShiftKeyDown()) {
            Integer mode = stack.get(ModDataComponents.BUILDER_MODE);
            // An absent mode counts as 3x3, so the first toggle selects 5x5.
            int next = (mode == null || mode == MODE_3x3) ? MODE_5x5 : MODE_3x3;
            stack.set(ModDataComponents.BUILDER_MODE, next);

            String modeName = (next == MODE_3x3) ? "3x3 Platform" : "5x5 Platform";

            // Use action bar for immediate feedback
            player.displayClientMessage(Component.literal("Mode set to: " + modeName), true);
            level.playSound(null, player.blockPosition(), SoundEvents.NOTE_BLOCK_BELL.value(), SoundSource.PLAYERS, 1f, 1.2f);

            return InteractionResultHolder.success(stack);
        }

        return InteractionResultHolder.pass(stack);
    }

    // === Right Click on Block ===
    @Override
    public @NotNull InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        Player player = context.getPlayer();
        ItemStack stack = context.getItemInHand();
        BlockPos clickedPos = context.getClickedPos();

        // The client and a missing player report success without acting; only the server with a
        // player saves or builds.
        if (player == null || level.isClientSide) return InteractionResult.SUCCESS;

        // Shift + Click saves block
        if (player.isShiftKeyDown()) {
            Block clickedBlock = level.getBlockState(clickedPos).getBlock();
            // Storing the registry id keeps the selection on the stack across saves.
            stack.set(ModDataComponents.STORED_BLOCK, BuiltInRegistries.BLOCK.getKey(clickedBlock));
            player.displayClientMessage(Component.literal("Saved block: " + clickedBlock.getName().getString()), true);
            level.playSound(null, clickedPos, SoundEvents.GRINDSTONE_USE, SoundSource.BLOCKS, 1f, 1f);
            return InteractionResult.CONSUME;
        }

        // Build all variants
        ResourceLocation savedId = stack.get(ModDataComponents.STORED_BLOCK);
        if (savedId == null) {
            player.displayClientMessage(Component.literal("Sneak + Right-Click a block first to save it!"), true);
            return InteractionResult.FAIL;
        }

        Block baseBlock = BuiltInRegistries.BLOCK.get(savedId);
        if (baseBlock == null) return InteractionResult.FAIL;

        List<Block> variants = getVariantGroup(baseBlock);
        if (variants.isEmpty()) {
            player.displayClientMessage(Component.literal("No variants found for this block."), true);
            return InteractionResult.FAIL;
        }

        int mode = getMode(stack);
        // Radius 1 gives 3x3 and radius 2 gives 5x5 around each platform centre.
        int radius = (mode == MODE_3x3) ? 1 : 2;

        Direction face = context.getClickedFace();
        // The first platform is centred on the block next to the clicked face.
        BlockPos origin = clickedPos.relative(face);

        // Platforms sit platformSize + 1 apart, leaving a one-block gap. With radius 1 the stride
        // is 4, so variant 5 lands at row 1, col 1: 4 blocks right and 4 forward.
        int platformSize = radius * 2 + 1;
        int maxPerRow = 4; // platforms per row

        Direction right = player.getDirection().getClockWise(); // left→right
        Direction forward = player.getDirection(); // later rows step away from the player

        for (int i = 0; i < variants.size(); i++) {
            Block variant = variants.get(i);
            int row = i / maxPerRow;
            int col = i % maxPerRow;
            int xOffset = col * (platformSize + 1);
            int zOffset = row * (platformSize + 1);

            // Each start is a platform centre, so a platform also reaches radius blocks left of
            // and behind its start.
            BlockPos start = origin.relative(right, xOffset).relative(forward, zOffset);
            buildPlatform(level, start, variant, radius, player);
        }

        level.playSound(null, clickedPos, SoundEvents.STONE_PLACE, SoundSource.BLOCKS, 1f, 1f);
        return InteractionResult.SUCCESS;
    }

    /**
     * The square always lies in the horizontal plane at origin's height, whatever face was
     * clicked.
     */
    private void buildPlatform(Level level, BlockPos origin, Block block, int radius, Player player) {
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                BlockPos placePos = origin.offset(dx, 0, dz);
                // Only air positions the player may build in are filled, so existing terrain is
                // never replaced; flag 3 updates neighbours and sends the change to clients.
                if (level.isEmptyBlock(placePos) && level.mayInteract(player, placePos)) {
                    level.setBlock(placePos, block.defaultBlockState(), 3);
                }
            }
        }
    }

    private int getMode(ItemStack stack) {
        Integer mode = stack.get(ModDataComponents.BUILDER_MODE);
        return mode != null ? mode : MODE_3x3;
    }

    /**
     * This returns the whole VARIANTS array holding the block, in array order and including the
     * block itself; the first matching entry in map iteration order wins. A block in no group
     * yields a one-element list.
     */
    private List<Block> getVariantGroup(Block block) {
        for (Map.Entry<String, DeferredBlock<?>[]> entry : ModBlocks.VARIANTS.entrySet()) {
            for (DeferredBlock<?> variant : entry.getValue()) {
                if (variant.get() == block) {
                    List<Block> group = new ArrayList<>();
                    for (DeferredBlock<?> v : entry.getValue()) group.add(v.get());
                    return group;
                }
            }
        }
        return Collections.singletonList(block);
    }

    @Override
    public void appendHoverText(ItemStack stack, @NotNull TooltipContext context, @NotNull List<Component> tooltip, @NotNull TooltipFlag flag) {
        int mode = getMode(stack);
        String modeName = (mode == MODE_3x3) ? "3x3 Platform" : "5x5 Platform";
        ResourceLocation saved = stack.get(ModDataComponents.STORED_BLOCK);

        tooltip.add(Component.literal("Mode: " + modeName));
        // The saved block is shown as its raw registry id, not a translated name.
        if (saved != null) tooltip.add(Component.literal("Saved Block: " + saved.toString()));

        if (Screen.hasShiftDown()) {
            tooltip.add(Component.literal(
                    """
                                Sneak + Right-Click a block to save.
                                Right-Click builds every variant platform.
                                Arranged 4 per row automatically.
                            """));
        } else {
            tooltip.add(Component.literal("Hold SHIFT for more info."));
        }

        super.appendHoverText(stack, context, tooltip, flag);
    }
}
