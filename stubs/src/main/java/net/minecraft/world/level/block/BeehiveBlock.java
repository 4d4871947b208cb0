// Stand-in for Minecraft 1.18.2: a block kind the copper hammer tells apart.
package net.minecraft.world.level.block;

import static net.minecraft.world.level.block.state.properties.BlockStateProperties.*;

public class BeehiveBlock extends Block {
    public BeehiveBlock() { super(f_61374_); }
}
