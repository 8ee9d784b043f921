/*
 * Equality here is identity; Minecraft's properties compare by name.
 */
package net.minecraft.block.properties;

import java.util.Arrays;
import java.util.Collection;

import net.minecraft.util.EnumFacing;

/** Stand-in of Minecraft's PropertyDirection (not the real class): all six facings allowed. */
public class PropertyDirection implements IProperty<EnumFacing> {
    private final String name;

    private PropertyDirection(String name) {
        this.name = name;
    }

    public static PropertyDirection func_177714_a(String name) {
        return new PropertyDirection(name);
    }

    @Override
    public Collection<EnumFacing> func_177700_c() {
        return Arrays.asList(EnumFacing.values());
    }

    @Override
    public String toString() {
        return this.name;
    }
}
