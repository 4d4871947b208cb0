// Stand-in for Minecraft 1.18.2: a ray to cast through the level.
package net.minecraft.world.level;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public class ClipContext {
    public final Vec3 from, to;

    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, LivingEntity entity) {
        this.from = from;
        this.to = to;
    }

    public enum Block { COLLIDER }

    public enum Fluid { NONE }
}
