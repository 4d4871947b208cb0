// Stand-in for Minecraft 1.18.2: a bed, one half of which stands at each of two positions.
package net.minecraft.world.level.block;

public class BedBlock extends HorizontalDirectionalBlock {
}
