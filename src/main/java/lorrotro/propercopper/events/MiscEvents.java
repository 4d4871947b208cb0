/*
 * Adds two trades for villager profession f_35598_ when Forge fires VillagerTradesEvent. Both go
 * into the list under key 3 of the trade map, and each gives one item for 10 of Items.f_42616_.
 */
package lorrotro.propercopper.events;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.List;

import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import lorrotro.propercopper.item.ProperCopperItems;

@Mod.EventBusSubscriber(modid = "propercopper")
public class MiscEvents {
    @SubscribeEvent
    public static void addCustomVillagerTrades(final VillagerTradesEvent event) {
        // Other professions keep their trades unchanged.
        if (event.getType() == VillagerProfession.f_35598_) {
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();
            // The listing ignores trader and rand, so every offer it builds is identical: 3
            // maximum uses, 10 experience and a 0.2 price multiplier.
            trades.get(3).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.f_42616_, 10),
                    new ItemStack(ProperCopperItems.COPPER_HAMMER.get(), 1),
                    3,
                    10,
                    0.20f
            ));
            // Same terms as the hammer trade, this time for the climbing pick.
            trades.get(3).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.f_42616_, 10),
                    new ItemStack(ProperCopperItems.CLIMBING_PICK.get(), 1),
                    3,
                    10,
                    0.20f
            ));
        }
    }
}
