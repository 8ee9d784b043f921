package net.minecraft.client;

import net.minecraft.client.multiplayer.WorldClient;

/**
 * Stand-in of Minecraft's client (not the real class): the one local client with its world. Tasks
 * handed to func_152344_a run at once, as on the client's own thread.
 */
public class Minecraft {
    private static Minecraft instance;
    public WorldClient field_71441_e;

    private Minecraft(WorldClient world) {
        this.field_71441_e = world;
    }

    /** The local client, or null where there is none (a dedicated server). */
    public static Minecraft func_71410_x() {
        return instance;
    }

    /** Host: starts the local client in the given world; null leaves no client. */
    public static void start(WorldClient world) {
        instance = world == null ? null : new Minecraft(world);
    }

    /**
     * Returns nothing here; Minecraft's returns a future for the task.
     */
    public void func_152344_a(Runnable task) {
        task.run();
    }
}
