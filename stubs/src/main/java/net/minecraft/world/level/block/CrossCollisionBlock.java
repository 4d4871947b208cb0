// Stand-in for Minecraft 1.18.2: a block kind the copper hammer tells apart.
package net.minecraft.world.level.block;

import static net.minecraft.world.level.block.state.properties.BlockStateProperties.*;

public class CrossCollisionBlock extends Block {
    public CrossCollisionBlock() { super(f_61368_, f_61369_, f_61370_, f_61371_); }
}
