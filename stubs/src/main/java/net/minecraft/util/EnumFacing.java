package net.minecraft.util;

/** Stand-in of Minecraft's EnumFacing (not the real class): the six faces and their indexes. */
public enum EnumFacing {
    DOWN, UP, NORTH, SOUTH, WEST, EAST;

    public int func_176745_a() {
        return this.ordinal();
    }

    public static EnumFacing func_82600_a(int index) {
        return values()[Math.abs(index % values().length)];
    }

    @Override
    public String toString() {
        return this.name().toLowerCase();
    }
}
