package lorrotro.propercopper;

import java.nio.file.Files;
import java.nio.file.Path;

import standin.Game;

/**
 * Boots the stand-in game as a player or server owner would set it up.
 */
final class TestGame {

    /** Boots in dir, with the named options of the mod's config file set to false first. */
    static Game boot(Path dir, boolean quark, String... optionsOff) throws Exception {
        StringBuilder toml = new StringBuilder("[\"Config for Proper Copper\"]\n");
        for (String option : optionsOff) toml.append('"').append(option).append("\" = false\n");
        write(dir.resolve("config/propercopper-common.toml"), toml.toString());
        return Game.boot(dir, quark);
    }

    /** Writes a file into the data pack of that name, under its data/ folder. */
    static void dataPack(Path dir, String pack, String file, String json) throws Exception {
        write(dir.resolve("datapacks").resolve(pack).resolve("data").resolve(file), json);
    }

    private static void write(Path file, String text) throws Exception {
        Files.createDirectories(file.getParent());
        Files.writeString(file, text);
    }
}
