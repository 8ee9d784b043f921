package net.minecraft.entity;

import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/** Stand-in of Minecraft's EntityLivingBase (not the real class): health that damage takes away. */
public abstract class EntityLivingBase extends Entity {
    private float health = 20.0F;

    public EntityLivingBase(World worldIn) {
        super(worldIn);
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Each hit subtracts in full, without Minecraft's hurt cooldown or floor at zero.
        this.health -= amount;
        return true;
    }

    public float getHealth() {
        return this.health;
    }
}
