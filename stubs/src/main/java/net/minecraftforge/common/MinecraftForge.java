package net.minecraftforge.common;

import net.minecraftforge.fml.common.eventhandler.EventBus;

/** Stand-in of Forge's MinecraftForge (not the real class): the event bus, new for each load. */
public class MinecraftForge {
    public static EventBus EVENT_BUS = new EventBus();
}
