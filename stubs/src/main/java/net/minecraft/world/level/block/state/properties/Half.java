// Stand-in for Minecraft 1.18.2: the half of a block a stair or trapdoor sits in.
package net.minecraft.world.level.block.state.properties;

public enum Half { TOP, BOTTOM }
