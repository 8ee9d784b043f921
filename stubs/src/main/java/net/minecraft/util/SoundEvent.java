package net.minecraft.util;

import net.minecraftforge.registries.IForgeRegistryEntry;

/** Stand-in of Minecraft's SoundEvent (not the real class): a named sound; nothing is heard. */
public class SoundEvent extends IForgeRegistryEntry.Impl<SoundEvent> {
    private final ResourceLocation soundName;

    public SoundEvent(ResourceLocation soundName) {
        this.soundName = soundName;
    }

    @Override
    public String toString() {
        return this.soundName.toString();
    }
}
