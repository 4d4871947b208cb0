// Stand-in for Forge: the ids of the mods the game runs with.
package net.minecraftforge.fml;

import java.util.HashSet;
import java.util.Set;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    public final Set<String> ids = new HashSet<>();

    public static ModList get() { return INSTANCE; }

    public boolean isLoaded(String id) { return ids.contains(id); }
}
