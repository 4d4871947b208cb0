// Stand-in for Minecraft 1.18.2: the trades of each profession, levels 1 to 5.
package net.minecraft.world.entity.npc;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.village.VillagerTradesEvent;

public class VillagerTrades {
    /** Builds the profession's trade lists, one vanilla trade a level, and lets mods change them. */
    public static Int2ObjectMap<List<ItemListing>> forProfession(VillagerProfession profession) {
        Int2ObjectMap<List<ItemListing>> trades = new Int2ObjectOpenHashMap<>();
        for (int level = 1; level <= 5; level++) {
            int price = level;
            trades.put(level, new ArrayList<>(List.of((trader, random) ->
                    new MerchantOffer(new ItemStack(Items.f_42616_, price), new ItemStack(Items.f_151052_, 1), 12, 2, 0.05F))));
        }
        // Same lists for every profession, rebuilt and posted on each call; Forge posts once per
        // profession as trades load.
        MinecraftForge.EVENT_BUS.post(new VillagerTradesEvent(trades, profession));
        return trades;
    }

    public interface ItemListing {
        MerchantOffer getOffer(LivingEntity trader, Random random);
    }
}
