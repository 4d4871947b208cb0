// Stand-in for Minecraft 1.18.2: reading and applying a stack's enchantments.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    public static int m_44843_(Enchantment enchantment, ItemStack stack) { return stack.enchantments.getOrDefault(enchantment, 0); }

    public static Map<Enchantment, Integer> m_44831_(ItemStack stack) { return new LinkedHashMap<>(stack.enchantments); }

    /** Enchants as an anvil or table does: only when the item fits and every enchantment on it goes with this one both ways. */
    public static boolean enchant(ItemStack stack, Enchantment enchantment, int level) {
        if (stack.isEmpty() || !enchantment.category.canEnchant(stack.m_41720_())) return false;
        for (Enchantment other : stack.enchantments.keySet())
            if (!enchantment.m_5975_(other) || !other.m_5975_(enchantment)) return false;
        stack.enchantments.put(enchantment, level);
        return true;
    }
}
