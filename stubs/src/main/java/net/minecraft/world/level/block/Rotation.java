// Stand-in for Minecraft 1.18.2: a turn about the vertical axis.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

    public Direction rotate(Direction direction) {
        for (int i = 0; i < ordinal(); i++) direction = direction.m_122427_();
        return direction;
    }

    /** For the sixteen standing rotations, 0 facing south and counting clockwise. */
    public int rotate(int rotation16) { return (rotation16 + 4 * ordinal()) % 16; }
}
