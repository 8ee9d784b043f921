package net.minecraft.client.renderer.block.model;

import net.minecraft.util.ResourceLocation;

/** Stand-in of Minecraft's ModelResourceLocation (not the real class): a location and its variant. */
public class ModelResourceLocation extends ResourceLocation {
    private final String variant;

    public ModelResourceLocation(ResourceLocation location, String variant) {
        super(location.toString());
        // The variant is kept as given; Minecraft's lowercases it and makes an empty one "normal".
        this.variant = variant;
    }

    @Override
    public boolean equals(Object other) {
        return super.equals(other) && other instanceof ModelResourceLocation
                && ((ModelResourceLocation) other).variant.equals(this.variant);
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 31 + this.variant.hashCode();
    }

    @Override
    public String toString() {
        return super.toString() + "#" + this.variant;
    }
}
