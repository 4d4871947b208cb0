// Stand-in for Minecraft 1.18.2: a tool material.
package net.minecraft.world.item;

import net.minecraft.world.item.crafting.Ingredient;

public interface Tier {
    int getUses();

    float getSpeed();

    Ingredient getRepairIngredient();
}
