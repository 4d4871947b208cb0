// Stand-in for Minecraft 1.18.2: a block kind the copper hammer tells apart.
package net.minecraft.world.level.block;

import static net.minecraft.world.level.block.state.properties.BlockStateProperties.*;

public class DoorBlock extends Block {
    public DoorBlock() { super(f_61374_, f_61394_, f_61401_); }
}
