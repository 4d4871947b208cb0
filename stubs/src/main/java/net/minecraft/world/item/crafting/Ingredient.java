// Stand-in for Minecraft 1.18.2: a test that a stack is one of some items.
package net.minecraft.world.item.crafting;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Ingredient implements Predicate<ItemStack> {
    private final List<Item> items;

    private Ingredient(List<Item> items) { this.items = items; }

    public static Ingredient m_43929_(Item... items) { return new Ingredient(List.of(items)); }

    @Override
    public boolean test(ItemStack stack) { return items.contains(stack.m_41720_()); }
}
