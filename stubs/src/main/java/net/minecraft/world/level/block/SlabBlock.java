// Stand-in for Minecraft 1.18.2: a half block.
package net.minecraft.world.level.block;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.SlabType;

import static net.minecraft.world.level.block.state.properties.BlockStateProperties.f_61397_;

public class SlabBlock extends Block {
    public SlabBlock() { super(f_61397_); }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // This never makes a double slab, which Minecraft does when a slab is placed into another
        // slab.
        return defaultState.m_61124_(f_61397_, context.isTopHalf() ? SlabType.TOP : SlabType.BOTTOM);
    }
}
