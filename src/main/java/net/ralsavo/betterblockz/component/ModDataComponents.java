/*
 * Declares the item data component types that let item stacks save a block id, builder and wand
 * settings, axis and facing choices, and a consumed count. They are registered under the
 * "betterblockz" namespace. Each public holder goes through the generic register helper, which
 * defers building the type until the registry event fires. register(IEventBus) must be called once
 * with the mod event bus so that these holders get bound.
 */
package net.ralsavo.betterblockz.component;

import com.mojang.serialization.Codec;

import java.util.function.UnaryOperator;

import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModDataComponents {
    /**
     * The namespace prefixes every name below, so "stored_block" becomes the id
     * betterblockz:stored_block.
     */
    public static final DeferredRegister<DataComponentType<?>> DATA_COMPONENT_TYPES =
            DeferredRegister.create(BuiltInRegistries.DATA_COMPONENT_TYPE, "betterblockz");

    /**
     * persistent(...) supplies the codec used to save the value with the item, here a resource
     * location.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<ResourceLocation>>
            STORED_BLOCK = register("stored_block", builder -> builder
            .persistent(ResourceLocation.CODEC));

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>>
            BUILDER_MODE = register("builder_mode", builder -> builder
            .persistent(Codec.INT));

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>>
            BUILDER_SIZE = register("builder_size", builder -> builder
            .persistent(Codec.INT));

    /**
     * The axis is kept as a plain string here, while PILLAR_AXIS uses the typed Direction.Axis
     * codec, so a value saved under one cannot be read through the other.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<String>>
            STORED_AXIS = register("stored_axis", builder -> builder
            .persistent(Codec.STRING));

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Direction.Axis>>
            PILLAR_AXIS = register("pillar_axis", builder -> builder
            .persistent(Direction.Axis.CODEC));

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<String>>
            STORED_FACING = register("stored_facing", builder -> builder
            .persistent(Codec.STRING));

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>>
            EXTEND_MODE = register("extend_mode", builder -> builder
            .persistent(Codec.INT));

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>>
            CHECKERED_MODE = register("checkered_mode", builder -> builder
            .persistent(Codec.INT));

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>>
            STORED_WAND_TYPE_INDEX = register("stored_wand_type_index", builder -> builder
            .persistent(Codec.INT));

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>>
            CONSUMED_COUNT = register("consumed_count", builder -> builder
            .persistent(Codec.INT));

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>>
            DISCONNECT_MODE = register("disconnect_mode", builder -> builder
            .persistent(Codec.INT));

    /**
     * The supplier applies builderOperator to a fresh builder and builds the type only when the
     * registry asks for it, not when the class loads.
     */
    private static <T> DeferredHolder<DataComponentType<?>, DataComponentType<T>> register(
            String name, UnaryOperator<DataComponentType.Builder<T>> builderOperator) {
        return DATA_COMPONENT_TYPES.register(name, () -> builderOperator.apply(
                DataComponentType.<T>builder()).build());
    }

    /**
     * Without this call the deferred register never attaches to the bus, and every holder above
     * stays unbound.
     */
    public static void register(IEventBus eventBus) {
        DATA_COMPONENT_TYPES.register(eventBus);
    }
}
