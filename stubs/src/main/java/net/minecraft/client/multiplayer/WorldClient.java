package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.World;

/** Stand-in of Minecraft's client world (not the real class): records the particles spawned in it. */
public class WorldClient extends World {
    /** Host: every particle spawned, in order. */
    public final List<Particle> particles = new ArrayList<>();

    public WorldClient() {
        super(true);
    }

    /**
     * Speeds and parameters are dropped and nothing is drawn; Minecraft passes the particle to the
     * world's listeners.
     */
    public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... parameters) {
        this.particles.add(new Particle(type, x, y, z));
    }

    public static final class Particle {
        public final EnumParticleTypes type;
        public final double x, y, z;

        Particle(EnumParticleTypes type, double x, double y, double z) {
            this.type = type;
            this.x = x;
            this.y = y;
            this.z = z;
        }

        @Override
        public String toString() {
            return this.type + " at (" + this.x + ", " + this.y + ", " + this.z + ")";
        }
    }
}
