// Stand-in for Minecraft 1.18.2: one copy of a file in one pack.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

public class Resource {
    private final String packName;
    private final Path file;

    public Resource(String packName, Path file) {
        this.packName = packName;
        this.file = file;
    }

    public InputStream m_6679_() throws IOException { return Files.newInputStream(file); }

    public String m_7843_() { return packName; }
}
