// Stand-in for Minecraft 1.18.2: particle types; nothing is drawn.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final Type f_123794_ = new Type();
    public static final Type f_123759_ = new Type();

    public static class Type {
    }
}
