/*
 * Declares only the allowed values; Minecraft's interface also declares name and parsing methods.
 */
package net.minecraft.block.properties;

import java.util.Collection;

/** Stand-in of Minecraft's IProperty (not the real class): a named property and its values. */
public interface IProperty<T extends Comparable<T>> {
    Collection<T> func_177700_c();
}
