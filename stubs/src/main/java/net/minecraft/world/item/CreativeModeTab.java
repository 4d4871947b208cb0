// Stand-in for Minecraft 1.18.2: a creative inventory tab, holding every registered item that names it.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class CreativeModeTab {
    private final String label;

    public CreativeModeTab(String label) { this.label = label; }

    public abstract ItemStack m_6976_();

    public Component getDisplayName() { return new TranslatableComponent("itemGroup." + label); }

    public List<Item> getItems() { return ForgeRegistries.ITEMS.getValues().stream().filter(item -> item.tab == this).toList(); }
}
