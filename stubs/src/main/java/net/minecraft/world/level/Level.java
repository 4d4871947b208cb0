// Stand-in for Minecraft 1.18.2: a world of whole-block cubes; every position not set holds air.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.AirBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Unlike Minecraft's Level, which has a build height, this world has no bounds, and setBlock
 * always returns true.
 */
public class Level {
    public final boolean f_46443_;
    public final Random f_46441_ = new Random();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public Level(boolean clientSide) { f_46443_ = clientSide; }

    public boolean m_5776_() { return f_46443_; }

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (state.m_60734_() instanceof AirBlock) blocks.remove(pos);
        else blocks.put(pos, state);
        return true;
    }

    /** True when no block but air meets the box. */
    public boolean m_45772_(AABB box) {
        for (int x = (int) Math.floor(box.minX); x < box.maxX; x++)
            for (int y = (int) Math.floor(box.minY); y < box.maxY; y++)
                for (int z = (int) Math.floor(box.minZ); z < box.maxZ; z++)
                    if (!(m_8055_(new BlockPos(x, y, z)).m_60734_() instanceof AirBlock)) return false;
        return true;
    }

    /** Walks the ray in small steps and stops in the first block that is not air, on the face it entered. */
    public BlockHitResult m_45547_(ClipContext clip) {
        // Here the ray is tested only at 1001 evenly spaced points, so a ray that just grazes a
        // block's corner can pass through it. A hit found by a diagonal step falls back to UP. A
        // miss always reports UP. Minecraft steps through each block boundary exactly and works
        // out the face.
        Vec3 step = new Vec3(clip.to.f_82479_ - clip.from.f_82479_, clip.to.f_82480_ - clip.from.f_82480_, clip.to.f_82481_ - clip.from.f_82481_);
        BlockPos last = BlockPos.containing(clip.from.f_82479_, clip.from.f_82480_, clip.from.f_82481_);
        for (int i = 0; i <= 1000; i++) {
            Vec3 at = clip.from.m_82520_(step.f_82479_ * i / 1000, step.f_82480_ * i / 1000, step.f_82481_ * i / 1000);
            BlockPos pos = BlockPos.containing(at.f_82479_, at.f_82480_, at.f_82481_);
            if (!(m_8055_(pos).m_60734_() instanceof AirBlock)) {
                Direction face = Direction.UP;
                for (Direction d : Direction.values())
                    if (pos.m_142300_(d).equals(last)) face = d;
                return new BlockHitResult(at, face, pos, false);
            }
            last = pos;
        }
        return new BlockHitResult(clip.to, Direction.UP, last, true);
    }

    /** Particles are not drawn. */
    public void m_7106_(Object particle, double x, double y, double z, double dx, double dy, double dz) {
    }
}
