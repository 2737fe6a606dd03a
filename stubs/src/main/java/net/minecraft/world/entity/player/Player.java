// Stand-in for the host (Minecraft): a player: hands, inventory, sneaking, game mode, messages, open menu.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends Entity {
    private final String name;
    private final Inventory inventory;
    public final InventoryMenu inventoryMenu;
    /** The open menu; the player's own inventory menu when nothing else is open. */
    public AbstractContainerMenu containerMenu;

    private boolean shiftKeyDown;
    private boolean creative;
    private int menuCounter;
    private final List<Component> chatMessages = new ArrayList<>();
    private final List<Component> actionBarMessages = new ArrayList<>();

    protected Player(Level level, String name) {
        super(level);
        this.name = name;
        this.inventory = new Inventory(this);
        this.inventoryMenu = new InventoryMenu(inventory);
        this.containerMenu = inventoryMenu;
    }

    public Component getName() {
        return Component.literal(name);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getMainHandItem() {
        return inventory.getSelected();
    }

    public ItemStack getOffhandItem() {
        return inventory.getOffhand();
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? getMainHandItem() : getOffhandItem();
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) {
            inventory.setItem(inventory.selected, stack);
        } else {
            inventory.setOffhand(stack);
        }
    }

    public boolean isShiftKeyDown() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean down) {
        this.shiftKeyDown = down;
    }

    public boolean isCreative() {
        return creative;
    }

    /** Host-side: creative (true) or survival (false). */
    public void setCreative(boolean creative) {
        this.creative = creative;
    }

    /** Shown in the action bar (true) or in chat (false). */
    public void displayClientMessage(Component message, boolean actionBar) {
        (actionBar ? actionBarMessages : chatMessages).add(message);
    }

    public void sendSystemMessage(Component message) {
        chatMessages.add(message);
    }

    /** Host-side: the chat lines this player received, oldest first. */
    public List<Component> getChatMessages() {
        return chatMessages;
    }

    /** Host-side: the action-bar messages this player received, oldest first. */
    public List<Component> getActionBarMessages() {
        return actionBarMessages;
    }

    /** Throws the stack into the level from the player's position. */
    @Nullable
    public ItemEntity drop(ItemStack stack, boolean throwRandomly) {
        if (stack.isEmpty()) {
            return null;
        }
        // throwRandomly is ignored, unlike Minecraft, which also gives the item motion and a
        // pickup delay.
        ItemEntity entity = new ItemEntity(level(), getX(), getY() + 1.5, getZ(), stack);
        level().addFreshEntity(entity);
        return entity;
    }

    /** Opens the provider's menu, which becomes the open container menu. */
    public OptionalInt openMenu(@Nullable MenuProvider provider) {
        if (provider == null) {
            return OptionalInt.empty();
        }
        // Ids only grow here, while Minecraft wraps them after 100 and closes any open menu first.
        int id = ++menuCounter;
        AbstractContainerMenu menu = provider.createMenu(id, inventory, this);
        if (menu == null) {
            return OptionalInt.empty();
        }
        containerMenu = menu;
        return OptionalInt.of(id);
    }

    /** Host-side: closes the open menu, back to the player's inventory. */
    public void closeContainer() {
        containerMenu = inventoryMenu;
    }

    @Override
    public String toString() {
        return "Player{" + name + "}";
    }
}
