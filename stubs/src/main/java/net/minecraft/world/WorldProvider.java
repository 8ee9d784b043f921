package net.minecraft.world;

/** Stand-in of Minecraft's WorldProvider (not the real class): every world here is the overworld. */
public class WorldProvider {
    public int getDimension() {
        return 0;
    }
}
