package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;

/** Stand-in of Minecraft's BlockDirectional (not the real class): only its six-way FACING. */
public abstract class BlockDirectional extends Block {
    public static final PropertyDirection field_176387_N = PropertyDirection.func_177714_a("facing");

    protected BlockDirectional(Material materialIn) {
        super(materialIn);
    }
}
