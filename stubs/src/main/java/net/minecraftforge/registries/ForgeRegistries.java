// Stand-in for Forge: the game's registries of blocks, items and enchantments.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;

public class ForgeRegistries {
    public static final Registry<Block> BLOCKS = new Registry<>();
    public static final Registry<Item> ITEMS = new Registry<>();
    public static final Registry<Enchantment> ENCHANTMENTS = new Registry<>();

    public static class Registry<V> {
        private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

        public void register(ResourceLocation id, V value) { entries.put(id, value); }

        /** Drops everything but the vanilla entries, before the mods register again. */
        public void clearMods() { entries.keySet().removeIf(id -> !id.m_135827_().equals("minecraft")); }

        public Set<ResourceLocation> getKeys() { return Set.copyOf(entries.keySet()); }

        public Collection<V> getValues() { return new ArrayList<>(entries.values()); }

        /** The entry, or null when nothing has that id. */
        public V getValue(ResourceLocation id) { return id == null ? null : entries.get(id); }

        public ResourceLocation getKey(V value) {
            return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
        }
    }
}
