// Stand-in for Minecraft 1.18.2: the six block faces.
package net.minecraft.core;

import java.util.Iterator;
import java.util.List;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private final int x, y, z;

    Direction(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }

    public int m_122429_() { return x; }

    public int m_122430_() { return y; }

    public int m_122431_() { return z; }

    public Axis m_122434_() { return x != 0 ? Axis.X : y != 0 ? Axis.Y : Axis.Z; }

    public Direction m_122424_() { return values()[ordinal() ^ 1]; }

    /** Turns a quarter clockwise seen from above; up and down stay. */
    public Direction m_122427_() {
        return switch (this) { case NORTH -> EAST; case EAST -> SOUTH; case SOUTH -> WEST; case WEST -> NORTH; default -> this; };
    }

    public Direction m_122428_() { return m_122427_().m_122424_(); }

    /** The horizontal direction a yaw in degrees faces: 0 south, 90 west, 180 north, 270 east. */
    public static Direction fromYRot(double yRot) {
        return List.of(SOUTH, WEST, NORTH, EAST).get((int) Math.floorMod(Math.round(yRot / 90.0), 4));
    }

    public enum Axis {
        X, Y, Z;

        public boolean m_122479_() { return this != Y; }

        public boolean m_122478_() { return this == Y; }
    }

    public enum Plane implements Iterable<Direction> {
        HORIZONTAL;

        @Override
        public Iterator<Direction> iterator() { return List.of(NORTH, EAST, SOUTH, WEST).iterator(); }
    }
}
