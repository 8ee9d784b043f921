package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

/** Stand-in of Minecraft's EntityItem (not the real class): an item lying in the world. */
public class EntityItem extends Entity {
    public EntityItem(World worldIn) {
        super(worldIn);
    }
}
