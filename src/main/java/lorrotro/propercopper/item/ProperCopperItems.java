/*
 * Registers the mod's two items under the propercopper namespace through one DeferredRegister.
 * Nothing reaches the game registry until register attaches ITEMS to an event bus. The hammer's
 * supplier picks one of two classes depending on whether the quark mod is loaded. Both classes get
 * the same tier, the values 4f and -3.5f, and the shared creative tab.
 */
package lorrotro.propercopper.item;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import lorrotro.propercopper.item.custom.ClimbingPickItem;
import lorrotro.propercopper.item.custom.CopperHammerItem;
import lorrotro.propercopper.item.custom.QuarkCopperHammerItem;

public class ProperCopperItems {

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "propercopper");

    public static final RegistryObject<Item> COPPER_HAMMER = ITEMS.register("copper_hammer",
            () -> {
                // The check sits inside the supplier, so ModList is queried when the registry runs
                // the supplier, not when this class loads.
                if (ModList.get().isLoaded("quark")) {
                    return QuarkCopperHammerItem.create(ProperCopperTiers.COPPER, 4f, -3.5f,
                            new Item.Properties().m_41491_(ProperCopperCreativeModeTab.COPPER_UTILS_TAB));
                }
                else{
                    return new CopperHammerItem(ProperCopperTiers.COPPER, 4f, -3.5f,
                            new Item.Properties().m_41491_(ProperCopperCreativeModeTab.COPPER_UTILS_TAB));
                }});

    /**
     * Unlike the hammer, the pick takes no tier; its only settings are m_41503_(300) and the tab.
     */
    public static final RegistryObject<Item> CLIMBING_PICK = ITEMS.register("climbing_pick",
            () -> new ClimbingPickItem(new Item.Properties().m_41503_(300)
                    .m_41491_(ProperCopperCreativeModeTab.COPPER_UTILS_TAB)));

    public static void register(IEventBus eventBus){
        // Must be given the bus the mod's registry events fire on, or neither item is registered.
        ITEMS.register(eventBus);
    }
}
