package net.minecraftforge.fml.common.event;

import java.io.File;

/** Stand-in of Forge's FMLPreInitializationEvent (not the real class): names the mod's config file. */
public class FMLPreInitializationEvent {
    private final File configDirectory;
    private final String modId;

    public FMLPreInitializationEvent(File configDirectory, String modId) {
        this.configDirectory = configDirectory;
        this.modId = modId;
    }

    /** The mod's config file: its mod id with ".cfg", in the config folder. */
    public File getSuggestedConfigurationFile() {
        return new File(this.configDirectory, this.modId + ".cfg");
    }
}
