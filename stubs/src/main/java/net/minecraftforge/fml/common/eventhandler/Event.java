package net.minecraftforge.fml.common.eventhandler;

/** Stand-in of Forge's Event (not the real class): the base of events on the bus. */
public class Event {
}
