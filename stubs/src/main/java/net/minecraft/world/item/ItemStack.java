// Stand-in for the host (Minecraft): an item, a count and its data components.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack();

    @Nullable private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components;

    private ItemStack() {
        this.item = null;
        this.count = 0;
        this.components = new LinkedHashMap<>();
    }

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike itemLike, int count) {
        this.item = itemLike.asItem();
        this.count = count;
        this.components = new LinkedHashMap<>(this.item.getDefaultComponents());
    }

    public Item getItem() {
        return isEmpty() ? Items.AIR : item;
    }

    public boolean isEmpty() {
        return item == null || item == Items.AIR || count <= 0;
    }

    public int getCount() {
        return isEmpty() ? 0 : count;
    }

    public void setCount(int count) {
        if (this != EMPTY) {
            this.count = count;
        }
    }

    public void grow(int n) {
        setCount(count + n);
    }

    public void shrink(int n) {
        setCount(count - n);
    }

    /** Takes up to n items off into a new stack. */
    public ItemStack split(int n) {
        int taken = Math.min(n, getCount());
        ItemStack part = copyWithCount(taken);
        shrink(taken);
        return part;
    }

    public int getMaxStackSize() {
        // This reads only the item's fixed size. The game's stack reads its own max-stack-size
        // component, so setting that component on one stack changes its limit there but not here.
        return getItem().getMaxStackSize();
    }

    public boolean is(Item other) {
        return getItem() == other;
    }

    public ItemStack copy() {
        return copyWithCount(getCount());
    }

    public ItemStack copyWithCount(int n) {
        if (isEmpty()) {
            return EMPTY;
        }
        ItemStack copy = new ItemStack(item, n);
        copy.components.clear();
        copy.components.putAll(components);
        return copy;
    }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return a.getItem() == b.getItem() && (a.isEmpty() && b.isEmpty() || a.components.equals(b.components));
    }

    public String getDescriptionId() {
        return getItem().getDescriptionId(this);
    }

    public Component getHoverName() {
        return getItem().getName(this);
    }

    /** The hover name, then the lore lines, then what the item adds. */
    public List<Component> getTooltipLines(Item.TooltipContext context, @Nullable Player player, TooltipFlag flag) {
        // Here the lore comes before the item's own lines, and the flag reaches only the item. The
        // game adds the lore after appendHoverText, alongside other component lines, and on
        // advanced tooltips also adds the item's id.
        List<Component> lines = new ArrayList<>();
        lines.add(getHoverName());
        ItemLore lore = get(DataComponents.LORE);
        if (lore != null) {
            lines.addAll(lore.lines());
        }
        getItem().appendHoverText(this, context, lines, flag);
        return lines;
    }

    // Data components, by type.

    public boolean has(DataComponentType<?> type) {
        return components.containsKey(type);
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) {
        return (T) components.get(type);
    }

    public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) {
        T value = get(type);
        return value != null ? value : fallback;
    }

    /** Sets (or with null removes) the value; returns the previous one. */
    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<? super T> type, @Nullable T value) {
        if (this == EMPTY) {
            return null;
        }
        return (T) (value == null ? components.remove(type) : components.put(type, value));
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T remove(DataComponentType<? extends T> type) {
        return this == EMPTY ? null : (T) components.remove(type);
    }

    // Data components, by registry holder.

    public boolean has(Supplier<? extends DataComponentType<?>> type) {
        return has(type.get());
    }

    @Nullable
    public <T> T get(Supplier<? extends DataComponentType<? extends T>> type) {
        return get(type.get());
    }

    public <T> T getOrDefault(Supplier<? extends DataComponentType<? extends T>> type, T fallback) {
        return getOrDefault(type.get(), fallback);
    }

    @Nullable
    public <T> T set(Supplier<? extends DataComponentType<? super T>> type, @Nullable T value) {
        return set(type.get(), value);
    }

    @Nullable
    public <T> T remove(Supplier<? extends DataComponentType<? extends T>> type) {
        return remove(type.get());
    }

    /** Host-side: every component on the stack, in the order set. */
    public Map<DataComponentType<?>, Object> getComponents() {
        return java.util.Collections.unmodifiableMap(components);
    }

    @Override
    public String toString() {
        return getCount() + " " + getItem();
    }
}
