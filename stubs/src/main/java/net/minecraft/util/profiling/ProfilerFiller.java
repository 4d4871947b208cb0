// Stand-in for Minecraft 1.18.2: the profiler handed to reload listeners; it records nothing.
package net.minecraft.util.profiling;

public interface ProfilerFiller {
    ProfilerFiller INACTIVE = new ProfilerFiller() {};
}
