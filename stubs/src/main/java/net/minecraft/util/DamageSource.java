package net.minecraft.util;

/** Stand-in of Minecraft's DamageSource (not the real class): the kinds of damage the mod deals. */
public class DamageSource {
    /**
     * Each source here has no type name or flags, unlike Minecraft's.
     */
    public static final DamageSource field_180137_b = new DamageSource();
    public static final DamageSource field_76367_g = new DamageSource();
    public static final DamageSource field_190095_e = new DamageSource();
}
