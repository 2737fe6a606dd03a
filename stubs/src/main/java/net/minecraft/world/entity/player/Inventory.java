// Stand-in for the host (Minecraft): a player's 36 main slots (0-8 the hotbar) and the off-hand slot.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public static final int MAIN_SIZE = 36;
    public static final int HOTBAR_SIZE = 9;

    public final Player player;
    /** The selected hotbar slot, 0 to 8. */
    public int selected;

    private final ItemStack[] items = new ItemStack[MAIN_SIZE];
    private ItemStack offhand = ItemStack.EMPTY;

    public Inventory(Player player) {
        this.player = player;
        Arrays.fill(items, ItemStack.EMPTY);
    }

    @Override
    public int getContainerSize() {
        // Minecraft also counts the armour and off-hand slots.
        return MAIN_SIZE;
    }

    @Override
    public ItemStack getItem(int slot) {
        return slot >= 0 && slot < MAIN_SIZE ? items[slot] : ItemStack.EMPTY;
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        items[slot] = stack;
    }

    public ItemStack getSelected() {
        return items[selected];
    }

    /** Host-side. */
    public ItemStack getOffhand() {
        return offhand;
    }

    /** Host-side. */
    public void setOffhand(ItemStack stack) {
        this.offhand = stack;
    }

    /**
     * Merges the stack into matching stacks, then into empty slots; the stack shrinks by what
     * went in. True when all of it went in.
     */
    public boolean add(ItemStack stack) {
        // Minecraft fills the selected and off-hand stacks first; here only the main slots take
        // it, in index order.
        if (stack.isEmpty()) {
            return false;
        }
        for (int i = 0; i < MAIN_SIZE && !stack.isEmpty(); i++) {
            ItemStack here = items[i];
            if (!here.isEmpty() && ItemStack.isSameItemSameComponents(here, stack)) {
                int room = here.getMaxStackSize() - here.getCount();
                int moved = Math.min(room, stack.getCount());
                if (moved > 0) {
                    here.grow(moved);
                    stack.shrink(moved);
                }
            }
        }
        for (int i = 0; i < MAIN_SIZE && !stack.isEmpty(); i++) {
            if (items[i].isEmpty()) {
                int moved = Math.min(stack.getMaxStackSize(), stack.getCount());
                items[i] = stack.copyWithCount(moved);
                stack.shrink(moved);
            }
        }
        return stack.isEmpty();
    }

    public boolean isEmpty() {
        return Arrays.stream(items).allMatch(ItemStack::isEmpty) && offhand.isEmpty();
    }
}
