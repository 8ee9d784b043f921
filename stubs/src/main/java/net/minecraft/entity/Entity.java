package net.minecraft.entity;

import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/** Stand-in of Minecraft's Entity (not the real class): a plain entity takes no damage. */
public abstract class Entity {
    /**
     * The world is ignored; Minecraft's entity keeps it.
     */
    public Entity(World worldIn) {
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }
}
