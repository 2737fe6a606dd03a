package net.ralsavo.betterblockz;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.ralsavo.betterblockz.block.ModBlocks;

import org.jetbrains.annotations.Nullable;

/**
 * Server side of variant switching: the held stack of a variant block (or one slot's) becomes
 * another block of its group, keeping its count. Anything else is left alone.
 */
public class BlockInteractEvents {

    /**
     * Steps the held variant one place, wrapping at both ends; forward is the scroll-down step.
     */
    public static void cycleVariant(ServerPlayer player, InteractionHand hand, boolean forward) {
        // A null step means the held stack is in no group, and the hand is left untouched.
        ItemStack next = step(player.getItemInHand(hand), forward);
        if (next != null) player.setItemInHand(hand, next);
    }

    /**
     * Sets the held variant to the index-th of its group. The index comes unchecked from the
     * client, so one out of range changes nothing.
     */
    public static void setVariant(ServerPlayer player, InteractionHand hand, int index) {
        ItemStack stack = player.getItemInHand(hand);
        List<Block> group = groupOf(stack);
        if (group == null || index < 0 || index >= group.size()) return;
        // Only the block and count carry over; any other data on the old stack is dropped.
        player.setItemInHand(hand, new ItemStack(group.get(index), stack.getCount()));
    }

    /**
     * Steps the variant in one slot of the open menu; a slot number out of range changes nothing.
     */
    public static void cycleVariantSlot(ServerPlayer player, int slot, boolean forward) {
        List<Slot> slots = player.containerMenu.slots;
        if (slot < 0 || slot >= slots.size()) return;
        ItemStack next = step(slots.get(slot).getItem(), forward);
        if (next != null) slots.get(slot).set(next);
    }

    /**
     * The next or previous block of the stack's group, with the same count, or null if it is in no
     * group. In a group of 8, forward from 7 gives 0 and back from 0 gives 7.
     */
    private static @Nullable ItemStack step(ItemStack stack, boolean forward) {
        List<Block> group = groupOf(stack);
        if (group == null) return null;
        // The cast holds because groupOf returned a group only for a BlockItem, and that group
        // contains its block, so index is never -1.
        int index = group.indexOf(((BlockItem) stack.getItem()).getBlock());
        int next = Math.floorMod(index + (forward ? 1 : -1), group.size());
        return new ItemStack(group.get(next), stack.getCount());
    }

    /**
     * The VARIANTS family holding the stack's block, else the light list holding it, else null.
     */
    private static @Nullable List<Block> groupOf(ItemStack stack) {
        if (!(stack.getItem() instanceof BlockItem blockItem)) return null;
        Block block = blockItem.getBlock();
        // VARIANTS families are searched before the four light lists, so a block in both takes its
        // family. The lists are rebuilt on each call.
        Stream<List<DeferredBlock<?>>> groups = Stream.concat(
                ModBlocks.VARIANTS.values().stream().map(Arrays::asList),
                Stream.of(ModBlocks.CYBERLIGHT_THIN, ModBlocks.CYBERLIGHT_THIN_ALT,
                        ModBlocks.CYBERLIGHT_BAR, ModBlocks.CYBERLIGHT_BAR_VERTICAL).map(List::copyOf));
        return groups.map(group -> group.stream().<Block>map(DeferredBlock::get).toList())
                .filter(group -> group.contains(block))
                .findFirst()
                .orElse(null);
    }
}
