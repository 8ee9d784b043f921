package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

/** Stand-in of Minecraft's EntityArrow (not the real class): a projectile kind; it does not fly here. */
public abstract class EntityArrow extends Entity {
    public EntityArrow(World worldIn) {
        super(worldIn);
    }
}
