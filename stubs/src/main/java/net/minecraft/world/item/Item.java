// Stand-in for Minecraft 1.18.2: a kind of item.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class Item {
    public final int maxDamage;
    public final CreativeModeTab tab;

    public Item(Properties properties) {
        maxDamage = properties.maxDamage;
        tab = properties.tab;
    }

    public ResourceLocation getRegistryName() { return ForgeRegistries.ITEMS.getKey(this); }

    public Component getDescription() {
        return new TranslatableComponent("item." + getRegistryName().m_135827_() + "." + getRegistryName().m_135815_());
    }

    public float m_8102_(ItemStack stack, BlockState state) { return 1.0F; }

    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }

    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    public boolean isValidRepairItem(ItemStack stack, ItemStack repair) { return false; }

    public static class Properties {
        private int maxDamage;
        private CreativeModeTab tab;

        public Properties m_41491_(CreativeModeTab tab) {
            this.tab = tab;
            return this;
        }

        /**
         * Sets only the damage; Minecraft's durability setter also limits the stack to one item.
         */
        public Properties m_41503_(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }
    }
}
