// Stand-in for Minecraft 1.18.2: the sounds of a block; no sound device is rebuilt, so a sound is just an id.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;

public class SoundType {
    public static final SoundType STONE = new SoundType(new ResourceLocation("block.stone"));
    private final ResourceLocation sound;

    public SoundType(ResourceLocation sound) { this.sound = sound; }

    public ResourceLocation m_56778_() { return sound; }

    public ResourceLocation m_56779_() { return sound; }

    public float m_56773_() { return 1.0F; }

    public float m_56774_() { return 1.0F; }
}
