package net.minecraft.world;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;

/** Stand-in of Minecraft's IBlockAccess (not the real class): reads block states. */
public interface IBlockAccess {
    IBlockState func_180495_p(BlockPos pos);
}
