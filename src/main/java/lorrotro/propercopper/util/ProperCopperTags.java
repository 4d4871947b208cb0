/*
 * Holds the block tag keys the mod checks: the tests use one to stop the copper hammer reshaping
 * listed blocks and the other to stop a climbing pick gripping listed walls.
 */
package lorrotro.propercopper.util;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

import lorrotro.propercopper.ProperCopper;

/**
 * Block tags the mod reads; data packs fill them under data/propercopper/tags/blocks/.
 */
public class ProperCopperTags {

    public static class Blocks {
        public static final TagKey<Block> COPPER_HAMMER_INTERACT_BLACKLIST = tag("copper_hammer_interact_blacklist");
        public static final TagKey<Block> CLIMBING_PICK_CLINGABLE_BLACKLIST = tag("climbing_pick_clingable_blacklist");

        /**
         * Every key is namespaced by ProperCopper.MOD_ID, so only tag files under the mod's own
         * namespace fill it.
         */
        private static TagKey<Block> tag(String name) {
            return BlockTags.create(new ResourceLocation(ProperCopper.MOD_ID, name));
        }
    }
}
