// Stand-in for Minecraft 1.18.2: stairs, which face the way the placing player looks.
package net.minecraft.world.level.block;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Half;

import static net.minecraft.world.level.block.state.properties.BlockStateProperties.*;

public class StairBlock extends Block {
    public StairBlock() { super(f_61374_, f_61402_, f_61398_); }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // The shape stays STRAIGHT here, whereas Minecraft bends it to match neighbouring stairs.
        return defaultState.m_61124_(f_61374_, context.getHorizontalDirection())
                .m_61124_(f_61402_, context.isTopHalf() ? Half.TOP : Half.BOTTOM);
    }
}
