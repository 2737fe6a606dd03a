// Stand-in for the host (Minecraft): an item type and the hooks the game calls on it.
package net.minecraft.world.item;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    /** Host-side: each block's BlockItem, filled as BlockItems are made. */
    public static final Map<Block, Item> BY_BLOCK = new ConcurrentHashMap<>();

    private final int maxStackSize;
    private final Map<DataComponentType<?>, Object> defaultComponents;
    private String descriptionId;

    /**
     * Stack size is kept in a plain field here. The game's Properties.stacksTo records it as a
     * max-stack-size data component, so it appears among an item's default components there but
     * never in this stub.
     */
    public Item(Item.Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.defaultComponents = Collections.unmodifiableMap(new LinkedHashMap<>(properties.components));
    }

    @Override
    public Item asItem() {
        return this;
    }

    /** Host-side: the components every new stack of this item starts with. */
    public Map<DataComponentType<?>, Object> getDefaultComponents() {
        return defaultComponents;
    }

    /** Host-side. */
    public int getMaxStackSize() {
        return maxStackSize;
    }

    /** Host-side: the registry id, or null before registration. */
    @Nullable
    public ResourceLocation registryName() {
        return BuiltInRegistries.ITEM.getKey(this);
    }

    public String getDescriptionId() {
        if (descriptionId == null) {
            ResourceLocation id = registryName();
            if (id == null) {
                return "item.unregistered";
            }
            descriptionId = "item." + id.getNamespace() + "." + id.getPath().replace('/', '.');
        }
        return descriptionId;
    }

    public String getDescriptionId(ItemStack stack) {
        return getDescriptionId();
    }

    public Component getName(ItemStack stack) {
        return Component.translatable(getDescriptionId(stack));
    }

    /**
     * This always passes, unlike the game's base item, which starts eating when the stack is
     * edible.
     */
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.pass(player.getItemInHand(hand));
    }

    public InteractionResult useOn(UseOnContext context) {
        return InteractionResult.PASS;
    }

    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip,
                                TooltipFlag flag) {
    }

    /** Called when the player drops the stack (the drop key); false keeps it in hand. */
    public boolean onDroppedByPlayer(ItemStack stack, Player player) {
        return true;
    }

    @Override
    public String toString() {
        ResourceLocation id = registryName();
        return id != null ? id.toString() : "Item[unregistered]";
    }

    /** What tooltips are built in: here nothing beyond the call itself. */
    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {
        };
    }

    public static class Properties {
        private int maxStackSize = 64;
        private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();

        public Properties() {
        }

        public Properties stacksTo(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        public <T> Properties component(DataComponentType<T> type, T value) {
            components.put(type, value);
            return this;
        }
    }
}
