// Stand-in for the host (Minecraft): the vanilla data component types the mod uses.
package net.minecraft.core.component;

import java.util.List;

import com.mojang.serialization.Codec;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.component.ItemLore;

/**
 * Unlike the game, which saves lore as a list of text components with their styling, this stub
 * saves only each line's plain text, so styles are lost.
 */
public final class DataComponents {
    /** Saved as the lines' plain text, one per line. */
    public static final DataComponentType<ItemLore> LORE = register("lore", DataComponentType.<ItemLore>builder()
            .persistent(Codec.of(lore -> String.join("\n", lore.lines().stream().map(Component::getString).toList()),
                    saved -> new ItemLore(saved.isEmpty() ? List.of()
                            : java.util.Arrays.stream(saved.split("\n", -1))
                                    .map(line -> (Component) Component.literal(line)).toList())))
            .build());

    private DataComponents() {
    }

    private static <T> DataComponentType<T> register(String id, DataComponentType<T> type) {
        BuiltInRegistries.DATA_COMPONENT_TYPE.register(ResourceLocation.withDefaultNamespace(id), type);
        return type;
    }
}
