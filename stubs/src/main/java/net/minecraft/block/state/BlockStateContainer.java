package net.minecraft.block.state;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;

/**
 * Stand-in of Minecraft's BlockStateContainer (not the real class): the base state takes each
 * property's first value; states are values, and setting a property the block lacks is refused.
 */
public class BlockStateContainer {
    private final IBlockState baseState;

    public BlockStateContainer(Block blockIn, IProperty<?>... properties) {
        Map<IProperty<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (IProperty<?> property : properties) {
            values.put(property, property.func_177700_c().iterator().next());
        }
        this.baseState = new StateImplementation(blockIn, values);
    }

    public IBlockState func_177621_b() {
        return this.baseState;
    }

    static final class StateImplementation implements IBlockState {
        private final Block block;
        private final Map<IProperty<?>, Comparable<?>> values;

        StateImplementation(Block block, Map<IProperty<?>, Comparable<?>> values) {
            this.block = block;
            this.values = Collections.unmodifiableMap(values);
        }

        @Override
        public Block func_177230_c() {
            return this.block;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
            // A property the state lacks gives null here, unlike Minecraft's state, which throws
            // IllegalArgumentException.
            return (T) this.values.get(property);
        }

        @Override
        public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
            if (!this.values.containsKey(property)) {
                throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + this.block);
            }
            // Any value is stored, even one the property does not allow, where Minecraft's state
            // throws IllegalArgumentException.
            Map<IProperty<?>, Comparable<?>> changed = new LinkedHashMap<>(this.values);
            changed.put(property, value);
            return new StateImplementation(this.block, changed);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof StateImplementation && ((StateImplementation) other).block == this.block
                    && ((StateImplementation) other).values.equals(this.values);
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(this.block) * 31 + this.values.hashCode();
        }

        @Override
        public String toString() {
            return this.block.getRegistryName() + this.values.toString();
        }
    }
}
