package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

/** Stand-in of Forge's ModelRegistryEvent (not the real class): fired on the client to register models. */
public class ModelRegistryEvent extends Event {
}
