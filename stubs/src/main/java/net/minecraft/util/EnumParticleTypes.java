package net.minecraft.util;

/** Stand-in of Minecraft's EnumParticleTypes (not the real class): the particles the mod spawns. */
public enum EnumParticleTypes {
    /**
     * Four constants only, so ordinals differ from Minecraft's enum.
     */
    SMOKE_NORMAL, FIREWORKS_SPARK, FLAME, EXPLOSION_LARGE
}
