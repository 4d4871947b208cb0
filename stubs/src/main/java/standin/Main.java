// Stand-in for Minecraft 1.18.2 and Forge: starts the game in a folder (default run/); --quark installs Quark beside the mod, --server runs a dedicated server.
package standin;

import java.nio.file.Path;
import java.util.List;

import net.minecraftforge.fml.loading.FMLEnvironment;

public class Main {
    public static void main(String[] args) throws Exception {
        List<String> options = List.of(args);
        if (options.contains("--server")) FMLEnvironment.dist = FMLEnvironment.Dist.DEDICATED_SERVER;
        Game.boot(Path.of(options.stream().filter(a -> !a.startsWith("--")).findFirst().orElse("run")), options.contains("--quark"));
    }
}
