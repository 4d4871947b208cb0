// Stand-in for Minecraft 1.18.2: a living thing in a level, with a position, motion, hands and effects.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class LivingEntity {
    public final Level f_19853_;
    public double x, y, z;
    public Vec3 motion = Vec3.f_82478_;
    public boolean onGround, inWater, crouching;
    /** Degrees: yaw 0 looks south and 90 west; pitch 90 looks down. */
    public float yRot, xRot;
    public float fallDistance;
    public InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private final Map<MobEffects.MobEffect, MobEffectInstance> effects = new HashMap<>();

    public LivingEntity(Level level) { f_19853_ = level; }

    public Level m_183503_() { return f_19853_; }

    public double m_20185_() { return x; }

    public double m_20186_() { return y; }

    public double m_20189_() { return z; }

    public Vec3 m_20182_() { return new Vec3(x, y, z); }

    /**
     * Stays the same while crouching; in Minecraft a crouching player's eyes sit lower.
     */
    public float m_20192_() { return 1.62F; }

    public double m_20188_() { return y + m_20192_(); }

    public BlockPos m_142538_() { return BlockPos.containing(x, y, z); }

    /** The block under the feet. */
    public BlockPos m_20097_() { return BlockPos.containing(x, y - 0.2, z); }

    public AABB m_142469_() { return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3); }

    public Vec3 m_20154_() { return m_20252_(1.0F); }

    /**
     * partialTicks is ignored and the current rotation is used; Minecraft blends from the previous
     * tick's rotation.
     */
    public Vec3 m_20252_(float partialTicks) {
        double yaw = Math.toRadians(yRot), pitch = Math.toRadians(xRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public float m_146908_() { return yRot; }

    public boolean m_20096_() { return onGround; }

    public boolean m_20069_() { return inWater; }

    public boolean m_6047_() { return crouching; }

    public void m_183634_() { fallDistance = 0; }

    public Vec3 m_20184_() { return motion; }

    public void m_20256_(Vec3 motion) { this.motion = motion; }

    public void m_20334_(double x, double y, double z) { motion = new Vec3(x, y, z); }

    public ItemStack m_21120_(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.EMPTY); }

    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }

    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }

    public InteractionHand m_7655_() { return usedHand; }

    /** Tells watchers that the item in the hand broke; nobody watches here. */
    public void m_21190_(InteractionHand hand) {
    }

    public MobEffectInstance m_21124_(MobEffects.MobEffect effect) { return effects.get(effect); }

    /**
     * Replaces any instance of the same effect outright; Minecraft keeps a stronger or longer one
     * when merging.
     */
    public void addEffect(MobEffectInstance instance) { effects.put(instance.effect, instance); }

    /** No sound device is rebuilt, so sounds go nowhere. */
    public void m_5496_(ResourceLocation sound, float volume, float pitch) {
    }
}
