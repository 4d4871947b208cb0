// Stand-in for Minecraft 1.18.2: the empty block.
package net.minecraft.world.level.block;

public class AirBlock extends Block {
    public AirBlock() { super(); }
}
