/*
 * Setting a registry name twice overwrites it in this stub, unlike Forge, which throws
 * IllegalStateException.
 */
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

/** Stand-in of Forge's IForgeRegistryEntry (not the real class): a thing with a registry name. */
public interface IForgeRegistryEntry<V> {
    V setRegistryName(ResourceLocation name);

    ResourceLocation getRegistryName();

    abstract class Impl<T extends IForgeRegistryEntry<T>> implements IForgeRegistryEntry<T> {
        private ResourceLocation registryName;

        @Override
        @SuppressWarnings("unchecked")
        public final T setRegistryName(ResourceLocation name) {
            this.registryName = name;
            return (T) this;
        }

        public final T setRegistryName(String modID, String name) {
            return this.setRegistryName(new ResourceLocation(modID, name));
        }

        @Override
        public final ResourceLocation getRegistryName() {
            return this.registryName;
        }
    }
}
