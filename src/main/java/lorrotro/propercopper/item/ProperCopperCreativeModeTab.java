/*
 * Defines one shared creative tab, named propercoppertab; its m_6976_ override builds a new
 * ItemStack of Items.f_151052_ on each call.
 */
package lorrotro.propercopper.item;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class ProperCopperCreativeModeTab {

    public static final CreativeModeTab COPPER_UTILS_TAB = new CreativeModeTab("propercoppertab") {

        @Override
        public ItemStack m_6976_() {
            return new ItemStack(Items.f_151052_);
        }
    };
}
