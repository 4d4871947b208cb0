/*
 * Declares the mod's enchantments through a deferred register. Both use a custom category that
 * accepts only ClimbingPickItem instances, are uncommon and apply in either hand.
 */
package lorrotro.propercopper.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import lorrotro.propercopper.ProperCopper;
import lorrotro.propercopper.item.custom.ClimbingPickItem;

public class ProperCopperEnchantments {

    public static final EnchantmentCategory CLIMBING_PICK = EnchantmentCategory.create("propercopper_climbing_pick", item -> item instanceof ClimbingPickItem);

    public static final DeferredRegister<Enchantment> ENCHANTMENTS = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, ProperCopper.MOD_ID);

    /**
     * The supplier runs when the registry is filled, not when the class loads, so the instance is
     * only created then.
     */
    public static final RegistryObject<Enchantment> LEAPING = ENCHANTMENTS.register("leaping",
            ()-> new LeapingEnchantment(Enchantment.Rarity.UNCOMMON, CLIMBING_PICK,
                    EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND));

    public static final RegistryObject<Enchantment> LUNGING = ENCHANTMENTS.register("lunging",
            ()-> new LungingEnchantment(Enchantment.Rarity.UNCOMMON, CLIMBING_PICK,
                    EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND));

    /**
     * Must be called while the mod is being constructed, as ProperCopper does, so the entries
     * reach the registry.
     */
    public static void register(IEventBus eventBus) {

        ENCHANTMENTS.register(eventBus);
    }

}
