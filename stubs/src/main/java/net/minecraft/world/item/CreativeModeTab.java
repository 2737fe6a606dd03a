// Stand-in for the host (Minecraft): a creative inventory tab: title, icon and the items it lists.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Component displayName;
    private final Supplier<ItemStack> iconGenerator;
    private final DisplayItemsGenerator displayItemsGenerator;

    private CreativeModeTab(Component displayName, Supplier<ItemStack> iconGenerator,
                            DisplayItemsGenerator displayItemsGenerator) {
        this.displayName = displayName;
        this.iconGenerator = iconGenerator;
        this.displayItemsGenerator = displayItemsGenerator;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Component getDisplayName() {
        return displayName;
    }

    public ItemStack getIconItem() {
        // Asks the supplier on every call; Minecraft asks it once and keeps that stack.
        return iconGenerator.get();
    }

    /** Host-side: runs the tab's generator and returns what it listed, in order. */
    public List<ItemStack> getDisplayItems() {
        List<ItemStack> listed = new ArrayList<>();
        // Reruns the generator on each call and lists a repeated item again; Minecraft builds the
        // list once per display change and throws when the same stack is added twice.
        displayItemsGenerator.accept(new ItemDisplayParameters(), item -> listed.add(new ItemStack(item)));
        return Collections.unmodifiableList(listed);
    }

    /** What the generator is given about the display; nothing it needs here. */
    public static final class ItemDisplayParameters {
        ItemDisplayParameters() {
        }
    }

    @FunctionalInterface
    public interface Output {
        void accept(ItemLike item);
    }

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public static class Builder {
        private Component displayName = Component.empty();
        private Supplier<ItemStack> iconGenerator = () -> ItemStack.EMPTY;
        private DisplayItemsGenerator displayItemsGenerator = (parameters, output) -> {
        };

        public Builder title(Component title) {
            this.displayName = title;
            return this;
        }

        public Builder icon(Supplier<ItemStack> icon) {
            this.iconGenerator = icon;
            return this;
        }

        public Builder displayItems(DisplayItemsGenerator generator) {
            this.displayItemsGenerator = generator;
            return this;
        }

        public CreativeModeTab build() {
            return new CreativeModeTab(displayName, iconGenerator, displayItemsGenerator);
        }
    }
}
