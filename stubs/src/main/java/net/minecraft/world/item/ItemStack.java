// Stand-in for Minecraft 1.18.2: a count of one item, with damage and enchantments.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.world.item.enchantment.Enchantment;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    public int count;
    public int damage;
    public final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() { return item == null || count <= 0; }

    /** The item, or null once the stack is empty. */
    public Item m_41720_() { return isEmpty() ? null : item; }

    /** Adds damage; at the item's max damage the stack breaks, empties and the callback runs. */
    public <T> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (isEmpty() || item.maxDamage <= 0) return;
        damage += amount;
        if (damage >= item.maxDamage) {
            count--;
            damage = 0;
            onBroken.accept(entity);
        }
    }
}
