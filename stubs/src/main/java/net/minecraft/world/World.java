package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;

/**
 * Stand-in of Minecraft's World (not the real class): block states by position (air elsewhere), a
 * redstone power per position that the host sets, and a record of the sounds played.
 */
public class World implements IBlockAccess {
    public final boolean field_72995_K;
    public final WorldProvider field_73011_w = new WorldProvider();
    public final Random field_73012_v = new Random();
    /** Host: every sound played, in order. */
    public final List<PlayedSound> sounds = new ArrayList<>();
    private final Map<BlockPos, IBlockState> states = new HashMap<>();
    private final Map<BlockPos, Integer> power = new HashMap<>();

    public World(boolean isRemote) {
        this.field_72995_K = isRemote;
    }

    @Override
    public IBlockState func_180495_p(BlockPos pos) {
        IBlockState state = this.states.get(pos);
        return state == null ? Blocks.field_150350_a.func_176223_P() : state;
    }

    /** Stores the state; when the block changes, the server calls the new block's func_176213_c. */
    public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
        IBlockState old = this.func_180495_p(pos);
        this.states.put(pos, state);
        if (!this.field_72995_K && old.func_177230_c() != state.func_177230_c()) {
            state.func_177230_c().func_176213_c(this, pos, state);
        }
        // Always true, even when the state is unchanged, where Minecraft returns false; flags are
        // ignored, so no neighbour is notified.
        return true;
    }

    public int func_175687_A(BlockPos pos) {
        return this.power.getOrDefault(pos, 0);
    }

    public boolean func_175640_z(BlockPos pos) {
        return this.func_175687_A(pos) > 0;
    }

    /** Host: sets the power reaching pos, and tells the block there, as a changed neighbour would. */
    public void setRedstonePower(BlockPos pos, int level) {
        this.power.put(pos, level);
        IBlockState state = this.func_180495_p(pos);
        state.func_177230_c().func_189540_a(state, this, pos, Blocks.field_150350_a, pos);
    }

    public void func_184133_a(EntityPlayer player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        // Only records the sound; player, category, volume and pitch are ignored.
        this.sounds.add(new PlayedSound(pos, sound));
    }

    public static final class PlayedSound {
        public final BlockPos pos;
        public final SoundEvent sound;

        PlayedSound(BlockPos pos, SoundEvent sound) {
            this.pos = pos;
            this.sound = sound;
        }

        @Override
        public String toString() {
            return this.sound.getRegistryName() + " at " + this.pos;
        }
    }
}
