/*
 * Wraps a list of other wand items in one item whose stack stores which of them is active, and
 * forwards clicks to that wand. use and useOn each build a temporary stack of the active wand,
 * copy this mod's data components onto it, let the wand act on it, then copy the components back.
 * Settings the wand writes, such as a mode, therefore stay on the meta stack. Dropping the item on
 * the server advances the stored index instead, and the name and tooltip follow the active wand.
 */
package net.ralsavo.betterblockz.item.custom;

import java.util.List;
import java.util.Optional;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.locale.Language;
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
import net.minecraft.world.phys.BlockHitResult;
import net.ralsavo.betterblockz.component.ModDataComponents;

import org.jetbrains.annotations.NotNull;

public class MetaWandItem extends Item {

    /**
     * List order gives the stored index its meaning. The list needs at least one entry, since
     * get(0) and the modulo in onDroppedByPlayer both depend on it.
     */
    private final List<Item> wandItems;

    public MetaWandItem(List<Item> wandItems, Properties properties) {
        super(properties);
        this.wandItems = wandItems;
    }

    /**
     * Returns the currently active wand item.
     */
    public Item getCurrentWand(ItemStack stack) {
        int index = Optional.ofNullable(stack.get(ModDataComponents.STORED_WAND_TYPE_INDEX)).orElse(0);
        // An out-of-range stored index is reset to 0 and written back, so reading the name or
        // tooltip can also change the stack.
        if (index < 0 || index >= wandItems.size()) {
            index = 0;
            stack.set(ModDataComponents.STORED_WAND_TYPE_INDEX, index);
        }
        return wandItems.get(index);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, @NotNull InteractionHand hand) {
        ItemStack metaStack = player.getItemInHand(hand);
        Item current = getCurrentWand(metaStack);
        ItemStack wandStack = new ItemStack(current);
        copyAllComponents(metaStack, wandStack);

        // The wand's use reads the held stack itself, so the temporary stack sits in the hand
        // during the call. The finally block puts the meta stack back even if use throws.
        player.setItemInHand(hand, wandStack);
        InteractionResultHolder<ItemStack> result;

        try {
            result = current.use(level, player, hand);
        } finally {
            player.setItemInHand(hand, metaStack);
        }
        // The stack inside the wand's result is ignored; the meta stack, carrying the copied-back
        // components, is returned in its place.
        copyAllComponents(wandStack, metaStack);
        return new InteractionResultHolder<>(result.getResult(), metaStack);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        ItemStack metaStack = context.getItemInHand();
        Item current = getCurrentWand(metaStack);
        ItemStack wandStack = new ItemStack(current);
        copyAllComponents(metaStack, wandStack);

        // useOn reads the stack from its context, so a new context with the same hit data and the
        // temporary stack is enough, and the hand is left untouched.
        BlockHitResult hitResult = new BlockHitResult(context.getClickLocation(), context.getClickedFace(),
                context.getClickedPos(), context.isInside());

        UseOnContext wandContext = new UseOnContext(context.getLevel(), context.getPlayer(), context.getHand(),
                wandStack, hitResult);

        InteractionResult result = current.useOn(wandContext);
        copyAllComponents(wandStack, metaStack);
        return result;
    }

    /**
     * Q key pressed: rotate to next wand type.
     */
    public boolean onDroppedByPlayer(ItemStack stack, Player player) {
        // The client returns without changing the index. On the server the index wraps, so with
        // three wands 2 becomes 0. Returning false stops the drop, so Q only switches wands.
        if (player.level().isClientSide) return false;

        int slot = player.getInventory().selected;
        int index = Optional.ofNullable(stack.get(ModDataComponents.STORED_WAND_TYPE_INDEX)).orElse(0);
        index = (index + 1) % wandItems.size();
        stack.set(ModDataComponents.STORED_WAND_TYPE_INDEX, index);
        player.getInventory().setItem(slot, stack);

        player.displayClientMessage(Component.literal("Switched to: " + wandItems.get(index).getName(stack).getString()), true);
        player.level().playSound(null, player.blockPosition(),
                SoundEvents.EXPERIENCE_ORB_PICKUP, SoundSource.PLAYERS, 0.8f, 1.0f);

        return false;
    }

    /**
     * Copies each component type registered by this mod that the source has. Types the source
     * lacks are left as they are on the target, not removed.
     */
    private void copyAllComponents(ItemStack from, ItemStack to) {
        ModDataComponents.DATA_COMPONENT_TYPES.getEntries().forEach(entry -> {
            DataComponentType<?> type = entry.get();
            copyComponent(from, to, type);
        });
    }

    private <T> void copyComponent(ItemStack from, ItemStack to, DataComponentType<T> type) {
        if (from.has(type)) {
            T value = from.get(type);
            to.set(type, value);
        }
    }

    @Override
    public Component getName(ItemStack stack) {
        Item current = getCurrentWand(stack);
        Component base = Component.translatable(this.getDescriptionId(stack));
        // A name like "§6BlockZ Foo" becomes "Foo"; the colour codes are lost with the prefix,
        // while names without the prefix keep theirs.
        String currentName = current.getName(new ItemStack(current)).getString();

        // Drops that leading text, after any colour codes, so the title reads "base: name" without
        // it twice.
        String plainName = currentName.replaceFirst("^(\u00a7.)*", "");
        if (plainName.startsWith("BlockZ ")) {
            currentName = plainName.substring("BlockZ ".length());
        }

        return Component.literal(base.getString() + ": " + currentName);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        Item current = getCurrentWand(stack);
        String baseKey = current.getDescriptionId();
        tooltip.add(Component.literal("\u00a77Press \u00a7eQ\u00a77 (drop) to \u00a7aCycle Wands\u00a7r"));
        tooltip.add(Component.translatable(baseKey + ".tooltip"));

        if (Screen.hasShiftDown()) {
            // Reads up to six shift lines and stops at the first key missing from the current
            // language, so a wand can define fewer.
            for (int i = 1; i <= 6; i++) {
                String key = baseKey + ".shift.line" + i;
                if (!Language.getInstance().has(key)) break;
                tooltip.add(Component.translatable(key));
            }
        }

        super.appendHoverText(stack, context, tooltip, flag);
    }
}
