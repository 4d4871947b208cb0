// Stand-in for Minecraft 1.18.2: the part of a block a slab fills.
package net.minecraft.world.level.block.state.properties;

public enum SlabType { TOP, BOTTOM, DOUBLE }
