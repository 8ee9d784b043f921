package net.minecraftforge.registries;

import java.util.Collection;

import net.minecraft.util.ResourceLocation;

/** Stand-in of Forge's IForgeRegistry (not the real class): entries keyed by registry name. */
public interface IForgeRegistry<V extends IForgeRegistryEntry<V>> {
    void register(V value);

    void registerAll(V... values);

    V getValue(ResourceLocation key);

    Collection<V> getValues();
}
