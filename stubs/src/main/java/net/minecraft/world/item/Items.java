// Stand-in for Minecraft 1.18.2: the vanilla items, registered as the class loads.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_42616_ = register("emerald");
    public static final Item f_151052_ = register("copper_ingot");

    private static Item register(String name) {
        Item item = new Item(new Item.Properties());
        ForgeRegistries.ITEMS.register(new ResourceLocation(name), item);
        return item;
    }
}
