package net.minecraftforge.fml.common.event;

/** Stand-in of Forge's FMLServerStartingEvent (not the real class): a loading stage, with no data here. */
public class FMLServerStartingEvent {
}
