// Stand-in for Minecraft 1.18.2: a single chest, or the left or right half of a double chest.
package net.minecraft.world.level.block.state.properties;

public enum ChestType { SINGLE, LEFT, RIGHT }
