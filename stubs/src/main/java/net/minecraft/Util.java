// Stand-in for Minecraft 1.18.2: small helpers.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Util {
    /** The element before value in the collection's order, wrapping round to the last. */
    public static <T> T m_137554_(Collection<T> values, T value) {
        List<T> list = new ArrayList<>(values);
        return list.get(Math.floorMod(list.indexOf(value) - 1, list.size()));
    }
}
