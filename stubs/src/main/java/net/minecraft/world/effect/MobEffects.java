// Stand-in for Minecraft 1.18.2: the status effects the mod reads.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19603_ = new MobEffect();

    public static class MobEffect {
    }
}
