// Stand-in for Minecraft 1.18.2: the half of a two-block-high block such as a door.
package net.minecraft.world.level.block.state.properties;

public enum DoubleBlockHalf { UPPER, LOWER }
