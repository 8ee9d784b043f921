package net.minecraftforge.fml.relauncher;

/** Stand-in of Forge's Side (not the real class). */
public enum Side {
    CLIENT, SERVER
}
