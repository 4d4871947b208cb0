// Stand-in for Minecraft 1.18.2: where a ray or a click met a block.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult {
    public final Vec3 location;
    public final Direction direction;
    public final BlockPos blockPos;
    public final boolean miss;

    public BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos, boolean miss) {
        this.location = location;
        this.direction = direction;
        this.blockPos = blockPos;
        this.miss = miss;
    }
}
