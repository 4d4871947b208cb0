/*
 * Holds the copper ForgeTier passed to the hammer. The repair ingredient of Items.f_151052_ sits
 * behind a supplier, so it is built only when asked for.
 */
package lorrotro.propercopper.item;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.ForgeTier;

public class ProperCopperTiers {

    public static final ForgeTier COPPER = new ForgeTier(1, 400, 2.0F, 1.0F, 10,
            BlockTags.f_144286_, () -> Ingredient.m_43929_(Items.f_151052_));
}
