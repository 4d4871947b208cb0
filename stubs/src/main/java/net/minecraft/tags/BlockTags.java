// Stand-in for Minecraft 1.18.2 and Forge: block tags, filled from the data packs' tags/blocks files on each reload.
package net.minecraft.tags;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
    public static final Map<ResourceLocation, Set<Block>> LOADED = new HashMap<>();
    public static final TagKey<Block> f_144280_ = create(new ResourceLocation("mineable/axe"));
    public static final TagKey<Block> f_144282_ = create(new ResourceLocation("mineable/pickaxe"));
    public static final TagKey<Block> f_144286_ = create(new ResourceLocation("needs_stone_tool"));

    public static TagKey<Block> create(ResourceLocation id) { return new TagKey<>(id); }

    /**
     * Tag membership here is looked up by tag id alone in one shared map, unlike the game, where
     * each block holder carries its bound tags.
     */
    public static boolean contains(TagKey<Block> tag, Block block) { return LOADED.getOrDefault(tag.location(), Set.of()).contains(block); }
}
