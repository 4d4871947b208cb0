// Stand-in for Forge: the side the game runs on, a client or a dedicated server.
package net.minecraftforge.fml.loading;

public class FMLEnvironment {
    public static Dist dist = Dist.CLIENT;

    public enum Dist {
        CLIENT, DEDICATED_SERVER;

        public boolean isClient() { return this == CLIENT; }
    }
}
