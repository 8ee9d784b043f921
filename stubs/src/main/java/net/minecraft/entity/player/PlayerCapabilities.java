package net.minecraft.entity.player;

/** Stand-in of Minecraft's PlayerCapabilities (not the real class): the creative flag. */
public class PlayerCapabilities {
    public boolean field_75098_d;
}
