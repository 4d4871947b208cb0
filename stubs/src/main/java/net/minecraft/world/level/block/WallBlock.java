// Stand-in for Minecraft 1.18.2: a block kind the copper hammer tells apart.
package net.minecraft.world.level.block;

import static net.minecraft.world.level.block.state.properties.BlockStateProperties.*;

public class WallBlock extends Block {
    public WallBlock() { super(f_61366_, f_61379_, f_61378_, f_61380_, f_61381_); }
}
