package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

/** Stand-in of Minecraft's EntityThrowable (not the real class): a projectile kind; it does not fly here. */
public abstract class EntityThrowable extends Entity {
    public EntityThrowable(World worldIn) {
        super(worldIn);
    }
}
