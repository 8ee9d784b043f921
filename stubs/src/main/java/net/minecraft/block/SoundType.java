package net.minecraft.block;

/** Stand-in of Minecraft's SoundType (not the real class): the one the mod names; plays nothing. */
public class SoundType {
    /**
     * No sounds, volume or pitch here, unlike Minecraft's.
     */
    public static final SoundType field_185852_e = new SoundType();
}
