// Stand-in for Minecraft 1.18.2: math helpers.
package net.minecraft.util;

import java.util.Random;

public class Mth {
    public static double m_14008_(double value, double min, double max) { return Math.max(min, Math.min(max, value)); }

    public static float m_14068_(Random random, float min, float max) { return min >= max ? min : random.nextFloat() * (max - min) + min; }

    public static double m_14064_(Random random, double min, double max) { return min >= max ? min : random.nextDouble() * (max - min) + min; }

    /**
     * Exact, like the cosine below; Minecraft reads both from a lookup table.
     */
    public static float m_14031_(float radians) { return (float) Math.sin(radians); }

    public static float m_14089_(float radians) { return (float) Math.cos(radians); }
}
