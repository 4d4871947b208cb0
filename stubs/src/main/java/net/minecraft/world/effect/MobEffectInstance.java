// Stand-in for Minecraft 1.18.2: an effect on an entity, at an amplifier counted from 0.
package net.minecraft.world.effect;

public class MobEffectInstance {
    public final MobEffects.MobEffect effect;
    private final int amplifier;

    public MobEffectInstance(MobEffects.MobEffect effect, int amplifier) {
        this.effect = effect;
        this.amplifier = amplifier;
    }

    public int m_19564_() { return amplifier; }
}
