package net.minecraft.util;

/** Stand-in of Minecraft's DamageSource (not the real class): the kinds of damage the mod deals. */
public class DamageSource {
    public static final DamageSource field_180137_b = new DamageSource("lightningBolt");
    public static final DamageSource field_76367_g = new DamageSource("cactus");
    public static final DamageSource field_190095_e = new DamageSource("hotFloor");
    public final String field_76373_n;

    public DamageSource(String damageType) {
        this.field_76373_n = damageType;
    }
}
