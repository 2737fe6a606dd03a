// Stand-in for the host (Minecraft): a block plus an immutable, ordered map of its property values.
package net.minecraft.world.level.block.state;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    /** Host-side: made by the block's StateDefinition. */
    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public Block getBlock() {
        return block;
    }

    public Map<Property<?>, Comparable<?>> getValues() {
        return values;
    }

    public Collection<Property<?>> getProperties() {
        return values.keySet();
    }

    public boolean hasProperty(Property<?> property) {
        return values.containsKey(property);
    }

    public <T extends Comparable<T>> T getValue(Property<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) {
            throw new IllegalArgumentException(block + " has no " + property);
        }
        return property.getValueClass().cast(value);
    }

    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException(block + " has no " + property);
        }
        if (!property.getPossibleValues().contains(value)) {
            throw new IllegalArgumentException(value + " is not a value of " + property + " on " + block);
        }
        if (value.equals(values.get(property))) {
            return this;
        }
        Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>();
        for (Map.Entry<Property<?>, Comparable<?>> e : values.entrySet()) {
            changed.put(e.getKey(), e.getKey().equals(property) ? value : e.getValue());
        }
        StateDefinition<Block, BlockState> def = block.getStateDefinition();
        BlockState found = def == null ? null : def.getState(changed);
        // When the definition has no state with these values, this stub builds a new, separate
        // state; Minecraft's setValue always returns a state from the block's precomputed set.
        return found != null ? found : new BlockState(block, java.util.Collections.unmodifiableMap(changed));
    }

    public boolean is(Block other) {
        return block == other;
    }

    public boolean isAir() {
        return block.properties().isAir();
    }

    public boolean canBeReplaced() {
        return block.properties().isReplaceable();
    }

    public boolean hasBlockEntity() {
        return Block.hasBlockEntity(block);
    }

    public boolean isCollisionShapeFullBlock(BlockGetter level, BlockPos pos) {
        // Ignores level and pos and only reads the block's collision flag, while Minecraft works
        // this out from the state's collision shape at that position.
        return block.properties().hasCollision();
    }

    /** Host-side: the light this state gives off, from the block's properties. */
    public int getLightEmission() {
        return block.properties().getLightEmission(this);
    }

    /** Host-side. */
    public SoundType getSoundType() {
        return block.properties().getSoundType();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlockState s && s.block == block && s.values.equals(values);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(block) * 31 + values.hashCode();
    }

    @Override
    public String toString() {
        String props = values.entrySet().stream()
                .map(e -> e.getKey().getName() + "=" + nameOf(e.getKey(), e.getValue()))
                .collect(Collectors.joining(","));
        return "Block{" + block.registryName() + "}" + (props.isEmpty() ? "" : "[" + props + "]");
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String nameOf(Property p, Comparable value) {
        return p.getName(value);
    }
}
