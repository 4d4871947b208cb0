// Stand-in for Minecraft 1.18.2: where an item is worn or held.
package net.minecraft.world.entity;

public enum EquipmentSlot { MAINHAND, OFFHAND }
