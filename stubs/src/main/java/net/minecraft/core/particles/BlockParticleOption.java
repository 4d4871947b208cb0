// Stand-in for Minecraft 1.18.2: a particle made of a block's look; nothing is drawn.
package net.minecraft.core.particles;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BlockParticleOption {
    public final ParticleTypes.Type type;
    public final BlockState state;
    public BlockPos pos;

    public BlockParticleOption(ParticleTypes.Type type, BlockState state) {
        this.type = type;
        this.state = state;
    }

    public BlockParticleOption setPos(BlockPos pos) {
        this.pos = pos;
        return this;
    }
}
