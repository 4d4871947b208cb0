// Stand-in for Minecraft 1.18.2: a block kind the copper hammer tells apart.
package net.minecraft.world.level.block.piston;

import net.minecraft.world.level.block.Block;

import static net.minecraft.world.level.block.state.properties.BlockStateProperties.*;

public class PistonBaseBlock extends Block {
    public PistonBaseBlock() { super(f_61372_); }
}
