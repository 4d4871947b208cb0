// Stand-in for Minecraft 1.18.2: a reload step that reads first, then applies what it read.
package net.minecraft.server.packs.resources;

import net.minecraft.util.profiling.ProfilerFiller;

public abstract class SimplePreparableReloadListener<T> {
    protected abstract T m_5944_(ResourceManager resourceManager, ProfilerFiller profiler);

    protected abstract void m_5787_(T prepared, ResourceManager resourceManager, ProfilerFiller profiler);

    public void reload(ResourceManager resourceManager) {
        m_5787_(m_5944_(resourceManager, ProfilerFiller.INACTIVE), resourceManager, ProfilerFiller.INACTIVE);
    }
}
