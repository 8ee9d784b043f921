package net.minecraft.util;

/** Stand-in of Minecraft's SoundCategory (not the real class). */
public enum SoundCategory {
    BLOCKS
}
