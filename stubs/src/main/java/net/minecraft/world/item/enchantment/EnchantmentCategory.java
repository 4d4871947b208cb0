// Stand-in for Minecraft 1.18.2 and Forge: a set of items an enchantment fits.
package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;

import net.minecraft.world.item.Item;

public class EnchantmentCategory {
    private final Predicate<Item> accepts;

    private EnchantmentCategory(Predicate<Item> accepts) { this.accepts = accepts; }

    public static EnchantmentCategory create(String name, Predicate<Item> accepts) { return new EnchantmentCategory(accepts); }

    public boolean canEnchant(Item item) { return accepts.test(item); }
}
