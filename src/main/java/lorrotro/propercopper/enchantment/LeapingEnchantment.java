/*
 * Enchantment with no behavior of its own; the constructor passes rarity, category and slots
 * straight to the base class.
 */
package lorrotro.propercopper.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class LeapingEnchantment extends Enchantment {


    protected LeapingEnchantment(Rarity pRarity, EnchantmentCategory pCategory, EquipmentSlot... pApplicableSlots) {
        super(pRarity, pCategory, pApplicableSlots);
    }

}
