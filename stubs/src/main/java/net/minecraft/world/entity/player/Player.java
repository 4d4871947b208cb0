// Stand-in for Minecraft 1.18.2: a player, with abilities, food and the container it opened.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public final Abilities abilities = new Abilities();
    public final FoodData foodData = new FoodData();
    public BlockPos openedContainer;

    public Player(Level level) { super(level); }

    public Abilities m_150110_() { return abilities; }

    public FoodData m_36324_() { return foodData; }

    /**
     * Always adds, uncapped; Minecraft skips invulnerable players and the client side, and caps
     * exhaustion at 40.
     */
    public void m_36399_(float exhaustion) { foodData.exhaustion += exhaustion; }

    public static class Abilities {
        public boolean f_35935_;
    }

    public static class FoodData {
        public int foodLevel = 20;
        public float exhaustion;

        public int m_38702_() { return foodLevel; }
    }
}
