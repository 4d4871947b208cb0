// Stand-in for Minecraft 1.18.2: a flip across a vertical plane.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
    NONE, LEFT_RIGHT, FRONT_BACK;

    public Direction mirror(Direction direction) {
        Direction.Axis flipped = this == LEFT_RIGHT ? Direction.Axis.Z : this == FRONT_BACK ? Direction.Axis.X : null;
        return direction.m_122434_() == flipped ? direction.m_122424_() : direction;
    }

    /** For the sixteen standing rotations, 0 facing south and counting clockwise. */
    public int mirror(int rotation16) {
        return this == LEFT_RIGHT ? Math.floorMod(8 - rotation16, 16) : this == FRONT_BACK ? (16 - rotation16) % 16 : rotation16;
    }
}
