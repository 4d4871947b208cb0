// Stand-in for Minecraft 1.18.2: a block position.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos m_142300_(Direction d) { return new BlockPos(x + d.m_122429_(), y + d.m_122430_(), z + d.m_122431_()); }
}
