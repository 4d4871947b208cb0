// Stand-in for Quark: the vertical slabs module, which adds a vertical slab for each vanilla slab.
package vazkii.quark.content.building.module;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import vazkii.quark.content.building.block.VerticalSlabBlock;

public class VerticalSlabsModule {
    public static void registerBlocks() {
        for (ResourceLocation id : ForgeRegistries.BLOCKS.getKeys())
            if (id.m_135827_().equals("minecraft") && id.m_135815_().endsWith("_slab"))
                ForgeRegistries.BLOCKS.register(new ResourceLocation("quark", id.m_135815_().replace("_slab", "_vertical_slab")), new VerticalSlabBlock());
    }
}
