/*
 * Enchantment that adds one rule to its base class: it refuses to combine with the enchantment
 * held by LEAPING.
 */
package lorrotro.propercopper.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class LungingEnchantment extends Enchantment {


    protected LungingEnchantment(Rarity pRarity, EnchantmentCategory pCategory, EquipmentSlot... pApplicableSlots) {
        super(pRarity, pCategory, pApplicableSlots);
    }

    @Override
    public boolean m_5975_(Enchantment pOther){
        // This needs LEAPING to be registered before it runs.
        return super.m_5975_(pOther) && pOther != ProperCopperEnchantments.LEAPING.get();
    }

}
