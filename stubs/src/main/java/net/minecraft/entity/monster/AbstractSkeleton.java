package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/** Stand-in of Minecraft's AbstractSkeleton (not the real class): a living skeleton kind. */
public abstract class AbstractSkeleton extends EntityLivingBase {
    public AbstractSkeleton(World worldIn) {
        super(worldIn);
    }
}
