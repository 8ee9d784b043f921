/*
 * Gives one bulb block its shape and its on/off switching. Both box methods return one of the six
 * CAGED_LIGHT_BULB boxes chosen by FACING. func_176213_c and func_189540_a compare isOn with the
 * power reading at the position and swap between BLOCK_CAGED_PENDANT_VOXEL_SMALL_LIGHT_BULB and
 * its _ON block, copying FACING across.
 */
package su.galvavia.reallights.blocks;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import su.galvavia.reallights.init.BlockInit;
import su.galvavia.reallights.util.handlers.SoundsHandler;

public class BlockCPVSLBulb extends BlockLBulbBase {
	
	public BlockCPVSLBulb(String name, boolean isOn)
	{
		super(name, isOn);
	}

	
	@Nullable
	@Override
	public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
		// EAST has no case of its own; it and any unlisted facing take the default box.
		switch(blockState.func_177229_b(FACING)) {
		case WEST:
		  return CAGED_LIGHT_BULB_WEST_AABB;
		case SOUTH: 
		  return CAGED_LIGHT_BULB_SOUTH_AABB;
		case NORTH: 
	  	  return CAGED_LIGHT_BULB_NORTH_AABB;
		case UP: 
	  	  return CAGED_LIGHT_BULB_UP_AABB;
		case DOWN: 
	  	  return CAGED_LIGHT_BULB_DOWN_AABB;
		default: 
	  	  return CAGED_LIGHT_BULB_EAST_AABB;
		}
	}
	
	@Nullable
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
		// Mirrors func_180646_a case for case, so both box queries agree for any state.
		switch(state.func_177229_b(FACING)) {
		case WEST:
			  return CAGED_LIGHT_BULB_WEST_AABB;
			case SOUTH: 
			  return CAGED_LIGHT_BULB_SOUTH_AABB;
			case NORTH: 
		  	  return CAGED_LIGHT_BULB_NORTH_AABB;
			case UP: 
	  	  return CAGED_LIGHT_BULB_UP_AABB;
		case DOWN: 
	  	  return CAGED_LIGHT_BULB_DOWN_AABB;
			default: 
		  	  return CAGED_LIGHT_BULB_EAST_AABB;
			}
		}
	
	@Override
    public void func_176213_c(World worldIn, BlockPos pos, IBlockState state){
		// Nothing is switched unless field_72995_K is false.
		if (!worldIn.field_72995_K)	{
			// An on block placed where func_175640_z(pos) is false drops straight back to the off
			// block, keeping FACING and playing no sound.
			if (isOn && !worldIn.func_175640_z(pos)) {
				worldIn.func_180501_a(pos, BlockInit.BLOCK_CAGED_PENDANT_VOXEL_SMALL_LIGHT_BULB.func_176223_P().func_177226_a(FACING, state.func_177229_b(FACING)), 2);
			} else if (!isOn && worldIn.func_175640_z(pos)) {
				// The sound is played only on the off-to-on branch, before the state is replaced.
				worldIn.func_184133_a(null, pos, SoundsHandler.BULB_LAMP_TURN_ON, SoundCategory.BLOCKS, 0.5F, 1.0F);
				// Light is the signal strength at this position: power 15 gives 15, power 6 gives 6.
				worldIn.func_180501_a(pos, BlockInit.BLOCK_CAGED_PENDANT_VOXEL_SMALL_LIGHT_BULB_ON.func_176223_P().func_177226_a(FACING, state.func_177229_b(FACING)), 2);
			}
		}

	}
	
	@Override
	public void func_189540_a(IBlockState state, World world, BlockPos pos, Block neighborBlock, BlockPos fromPos) {
		// Switching is skipped while field_72995_K is true.
		if (!world.field_72995_K) {
			// With func_175687_A(pos) at 0 an off bulb stays off; at 7 it becomes the on block,
			// with the turn-on sound.
			if (!isOn && world.func_175687_A(pos) > 0) {
				world.func_184133_a(null, pos, SoundsHandler.BULB_LAMP_TURN_ON, SoundCategory.BLOCKS, 0.5F, 1.0F);
				world.func_180501_a(pos, BlockInit.BLOCK_CAGED_PENDANT_VOXEL_SMALL_LIGHT_BULB_ON.func_176223_P().func_177226_a(FACING, state.func_177229_b(FACING)), 2);
			} else if (isOn && world.func_175687_A(pos) <= 0) {
				world.func_180501_a(pos, BlockInit.BLOCK_CAGED_PENDANT_VOXEL_SMALL_LIGHT_BULB.func_176223_P().func_177226_a(FACING, state.func_177229_b(FACING)), 2);
			}
		}

	}

}
