// Stand-in for Minecraft 1.18.2: a block with a value for each of its properties.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.BlockStateProperties.Property;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Object> values;

    public BlockState(Block block, Map<Property<?>, Object> values) {
        this.block = block;
        this.values = values;
    }

    public Block m_60734_() { return block; }

    public boolean hasProperty(Property<?> property) { return values.containsKey(property); }

    public List<Property<?>> getProperties() { return new ArrayList<>(values.keySet()); }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        if (!hasProperty(property)) throw new IllegalArgumentException("Cannot get property " + property + " of " + this);
        return (T) values.get(property);
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) { return with(property, value); }

    /**
     * Each change builds a new state object. Minecraft hands back one shared instance for each
     * combination of values. Equality here is by block and values, so compare states with equals,
     * not ==.
     */
    public BlockState with(Property<?> property, Object value) {
        if (!hasProperty(property) || !property.values().contains(value))
            throw new IllegalArgumentException("Cannot set " + property + " to " + value + " on " + this);
        Map<Property<?>, Object> copy = new LinkedHashMap<>(values);
        copy.put(property, value);
        return new BlockState(block, copy);
    }

    /** The next value of the property, wrapping round to the first. */
    public <T extends Comparable<T>> BlockState m_61122_(Property<T> property) {
        List<T> all = property.values();
        return with(property, all.get((all.indexOf(m_61143_(property)) + 1) % all.size()));
    }

    public boolean m_204336_(TagKey<Block> tag) { return BlockTags.contains(tag, block); }

    public BlockState m_60715_(Mirror mirror) { return block.m_6943_(this, mirror); }

    public SoundType m_60827_() { return block.soundType; }

    @Override
    public boolean equals(Object o) { return o instanceof BlockState s && s.block == block && s.values.equals(values); }

    @Override
    public int hashCode() { return block.hashCode() * 31 + values.hashCode(); }

    @Override
    public String toString() { return block.getRegistryName() + "" + values.values(); }
}
