package net.minecraft.block.material;

/** Stand-in of Minecraft's Material (not the real class): the ones named, with no behaviour. */
public class Material {
    /**
     * These carry no colour or flags, unlike Minecraft's.
     */
    public static final Material field_151579_a = new Material();
    public static final Material field_151591_t = new Material();
}
