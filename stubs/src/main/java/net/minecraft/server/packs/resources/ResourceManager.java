// Stand-in for Minecraft 1.18.2: the server data of the packs, in pack order; later packs win.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ResourceManager {
    /** Each pack's name and its root folder, which holds data/. */
    public final LinkedHashMap<String, Path> packs;

    public ResourceManager(LinkedHashMap<String, Path> packs) { this.packs = packs; }

    private Path file(Path root, ResourceLocation id) { return root.resolve("data").resolve(id.m_135827_()).resolve(id.m_135815_()); }

    public boolean m_7165_(ResourceLocation id) {
        return packs.values().stream().anyMatch(root -> Files.isRegularFile(file(root, id)));
    }

    public List<Resource> m_7396_(ResourceLocation id) throws IOException {
        List<Resource> found = new ArrayList<>();
        for (Map.Entry<String, Path> pack : packs.entrySet())
            if (Files.isRegularFile(file(pack.getValue(), id))) found.add(new Resource(pack.getKey(), file(pack.getValue(), id)));
        if (found.isEmpty()) throw new java.io.FileNotFoundException(id.toString());
        return found;
    }
}
