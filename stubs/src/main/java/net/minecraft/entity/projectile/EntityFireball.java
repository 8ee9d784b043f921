package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

/** Stand-in of Minecraft's EntityFireball (not the real class): a projectile kind; it does not fly here. */
public abstract class EntityFireball extends Entity {
    public EntityFireball(World worldIn) {
        super(worldIn);
    }
}
