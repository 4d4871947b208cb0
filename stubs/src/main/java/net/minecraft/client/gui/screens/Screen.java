// Stand-in for Minecraft 1.18.2: the client's screen; the caller says whether shift is held.
package net.minecraft.client.gui.screens;

public class Screen {
    public static boolean shiftDown;

    public static boolean m_96638_() { return shiftDown; }
}
