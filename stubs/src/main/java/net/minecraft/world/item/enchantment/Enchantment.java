// Stand-in for Minecraft 1.18.2: an enchantment, with the items it fits and the ones it goes with.
package net.minecraft.world.item.enchantment;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraftforge.registries.ForgeRegistries;

public class Enchantment {
    public final EnchantmentCategory category;

    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot... slots) { this.category = category; }

    public ResourceLocation getRegistryName() { return ForgeRegistries.ENCHANTMENTS.getKey(this); }

    public Component getDescription() {
        return new TranslatableComponent("enchantment." + getRegistryName().m_135827_() + "." + getRegistryName().m_135815_());
    }

    /** Whether this goes on one item with the other; an enchantment never goes with itself. */
    public boolean m_5975_(Enchantment other) { return this != other; }

    public enum Rarity { COMMON, UNCOMMON, RARE, VERY_RARE }
}
