// Stand-in for Minecraft 1.18.2: a tool that mines the blocks of one tag fast; uses, speed and repair come from its tier.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class DiggerItem extends Item {
    protected final float f_40980_;
    private final Tier tier;
    private final TagKey<Block> blocks;

    public DiggerItem(float attackDamage, float attackSpeed, Tier tier, TagKey<Block> blocks, Properties properties) {
        super(properties.m_41503_(tier.getUses()));
        this.tier = tier;
        this.blocks = blocks;
        f_40980_ = tier.getSpeed();
    }

    @Override
    public float m_8102_(ItemStack stack, BlockState state) { return state.m_204336_(blocks) ? f_40980_ : 1.0F; }

    @Override
    public boolean isValidRepairItem(ItemStack stack, ItemStack repair) { return tier.getRepairIngredient().test(repair); }
}
