// Stand-in for Minecraft 1.18.2: the client, with its key options and the local player's input.
package net.minecraft.client;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Options f_91066_ = new Options();
    /** Set once the client has a player in a level. */
    public LocalPlayer f_91074_;

    /** A dedicated server has no client: asking for it fails as the missing class would. */
    public static Minecraft m_91087_() {
        if (!FMLEnvironment.dist.isClient()) throw new NoClassDefFoundError("net/minecraft/client/Minecraft");
        return INSTANCE;
    }

    public static class Options {
        public final KeyMapping f_92085_ = new KeyMapping(), f_92086_ = new KeyMapping(), f_92087_ = new KeyMapping(),
                f_92088_ = new KeyMapping(), f_92089_ = new KeyMapping();
    }

    public static class KeyMapping {
        private boolean down;

        public boolean m_90857_() { return down; }

        public void setDown(boolean down) { this.down = down; }
    }

    public class LocalPlayer extends Player {
        public LocalPlayer(Level level) { super(level); }

        public final Input f_108618_ = new Input();
    }

    /** Turns the movement keys into a vector: x to the left, y forward. */
    public class Input {
        public Vec2 m_108575_() {
            return new Vec2(axis(f_91066_.f_92086_, f_91066_.f_92088_), axis(f_91066_.f_92085_, f_91066_.f_92087_));
        }

        private static float axis(KeyMapping plus, KeyMapping minus) {
            return (plus.m_90857_() ? 1 : 0) - (minus.m_90857_() ? 1 : 0);
        }
    }
}
