// Stand-in for Forge: posted when a living entity is attacked.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

public class LivingAttackEvent extends LivingEvent {
    private final DamageSource source;

    public LivingAttackEvent(LivingEntity target, DamageSource source) {
        super(target);
        this.source = source;
    }

    public DamageSource getSource() { return source; }

    /** What the damage comes from. */
    public record DamageSource(LivingEntity attacker) {
        public LivingEntity m_7640_() { return attacker; }
    }
}
