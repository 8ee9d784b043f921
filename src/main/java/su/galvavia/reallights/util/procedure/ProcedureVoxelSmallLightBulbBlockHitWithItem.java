/*
 * Replaces the block at a given position with the shattered small voxel light bulb, keeping the
 * facing of the block it replaces, and plays a break sound there. The static method takes x, y, z
 * and world from a map and validates them. It plays the sound and then re-reads the old block's
 * "facing" value once per condition in an if/else chain. The matching branch writes the shattered
 * block's default state and then a second state carrying the same facing.
 */
package su.galvavia.reallights.util.procedure;

import java.util.Map;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import su.galvavia.reallights.ElementsRealLightsMod;
import su.galvavia.reallights.block.BlockVoxelSmallLightBulbShattered;

@ElementsRealLightsMod.ModElement.Tag
public class ProcedureVoxelSmallLightBulbBlockHitWithItem extends ElementsRealLightsMod.ModElement {
	public ProcedureVoxelSmallLightBulbBlockHitWithItem(ElementsRealLightsMod instance) {
		// Gives the base element the mod instance and the fixed value 15; no per-instance state
		// exists.
		super(instance, 23);
	}

	/**
	 * Returns right after printing to standard error when any of the four keys maps to null, so a
	 * bad map leaves the world untouched.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// Checking for null first keeps the later (int) casts from unboxing null into a
		// NullPointerException.
		if (dependencies.get("x") == null) {
			System.err.println("Failed to load dependency x for procedure VoxelSmallLightBulbBlockHitWithItem!");
			return;
		}
		if (dependencies.get("y") == null) {
			System.err.println("Failed to load dependency y for procedure VoxelSmallLightBulbBlockHitWithItem!");
			return;
		}
		if (dependencies.get("z") == null) {
			System.err.println("Failed to load dependency z for procedure VoxelSmallLightBulbBlockHitWithItem!");
			return;
		}
		if (dependencies.get("world") == null) {
			System.err.println("Failed to load dependency world for procedure VoxelSmallLightBulbBlockHitWithItem!");
			return;
		}
		// Coordinates must be stored as Integer; another boxed number type fails this cast with
		// ClassCastException.
		int x = (int) dependencies.get("x");
		int y = (int) dependencies.get("y");
		int z = (int) dependencies.get("z");
		World world = (World) dependencies.get("world");
		
		// The break sound is played first, at the integer position with no player, in BLOCKS at
		// volume and pitch 1, and the block is swapped afterwards.
		world.func_184148_a((EntityPlayer) null, x, y, z,
				(SoundEvent) SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("real_lights:lamp_off_break")), SoundCategory.BLOCKS,
				(float) 1, (float) 1);
		
		// The anonymous lookup returns the block's "facing" value or NORTH. Because it is rebuilt
		// in every else-if, a block facing WEST costs five world reads, all of the old block.
		if (new Object() {
			public EnumFacing getEnumFacing(BlockPos pos) {
				try {
					IBlockState blockState = world.func_180495_p(pos);
					for (IProperty<?> prop : blockState.func_177228_b().keySet()) {
						// Only the property name is compared; a same-named property of another
						// type makes the cast throw, and the catch turns that into NORTH.
						if (prop.func_177701_a().equals("facing"))
							return (EnumFacing) blockState.func_177229_b((PropertyDirection) prop);
					}
				} catch (Exception e) {
					return EnumFacing.NORTH;
				}
				// A block lacking any "facing" property ends here, so it is treated as NORTH and
				// the shattered block is set to face NORTH.
				return EnumFacing.NORTH;
			}
		}.getEnumFacing(new BlockPos((int) (x), (int) (y), (int) (z))) == EnumFacing.DOWN) {
			// The default state of the shattered block loses the old direction, so the direction
			// read above is reapplied in the write that follows.
			world.func_180501_a(new BlockPos((int) (x), (int) (y), (int) (z)), BlockVoxelSmallLightBulbShattered.block.func_176223_P(), 3);
			try {
				// Reading the state back gives the shattered block's own properties. Without a
				// "facing" property the loop sets nothing. Any exception is swallowed, and either
				// way the default state remains.
				IBlockState _bs = world.func_180495_p(new BlockPos((int) (x), (int) (y), (int) (z)));
				for (IProperty<?> property : _bs.func_177228_b().keySet()) {
					if (property.func_177701_a().equals("facing"))
						world.func_180501_a(new BlockPos((int) (x), (int) (y), (int) (z)),
								_bs.func_177226_a((PropertyDirection) property, EnumFacing.DOWN), 3);
				}
			} catch (Exception e) {
			}
		} else if (new Object() {
			public EnumFacing getEnumFacing(BlockPos pos) {
				try {
					IBlockState blockState = world.func_180495_p(pos);
					for (IProperty<?> prop : blockState.func_177228_b().keySet()) {
						if (prop.func_177701_a().equals("facing"))
							return (EnumFacing) blockState.func_177229_b((PropertyDirection) prop);
					}
				} catch (Exception e) {
					return EnumFacing.NORTH;
				}
				return EnumFacing.NORTH;
			}
		}.getEnumFacing(new BlockPos((int) (x), (int) (y), (int) (z))) == EnumFacing.UP) {
			world.func_180501_a(new BlockPos((int) (x), (int) (y), (int) (z)), BlockVoxelSmallLightBulbShattered.block.func_176223_P(), 3);
			try {
				IBlockState _bs = world.func_180495_p(new BlockPos((int) (x), (int) (y), (int) (z)));
				for (IProperty<?> property : _bs.func_177228_b().keySet()) {
					if (property.func_177701_a().equals("facing"))
						world.func_180501_a(new BlockPos((int) (x), (int) (y), (int) (z)), _bs.func_177226_a((PropertyDirection) property, EnumFacing.UP),
								3);
				}
			} catch (Exception e) {
			}
		} else if (new Object() {
			public EnumFacing getEnumFacing(BlockPos pos) {
				try {
					IBlockState blockState = world.func_180495_p(pos);
					for (IProperty<?> prop : blockState.func_177228_b().keySet()) {
						if (prop.func_177701_a().equals("facing"))
							return (EnumFacing) blockState.func_177229_b((PropertyDirection) prop);
					}
				} catch (Exception e) {
					return EnumFacing.NORTH;
				}
				return EnumFacing.NORTH;
			}
		}.getEnumFacing(new BlockPos((int) (x), (int) (y), (int) (z))) == EnumFacing.NORTH) {
			world.func_180501_a(new BlockPos((int) (x), (int) (y), (int) (z)), BlockVoxelSmallLightBulbShattered.block.func_176223_P(), 3);
			try {
				IBlockState _bs = world.func_180495_p(new BlockPos((int) (x), (int) (y), (int) (z)));
				for (IProperty<?> property : _bs.func_177228_b().keySet()) {
					if (property.func_177701_a().equals("facing"))
						world.func_180501_a(new BlockPos((int) (x), (int) (y), (int) (z)),
								_bs.func_177226_a((PropertyDirection) property, EnumFacing.NORTH), 3);
				}
			} catch (Exception e) {
			}
		} else if (new Object() {
			public EnumFacing getEnumFacing(BlockPos pos) {
				try {
					IBlockState blockState = world.func_180495_p(pos);
					for (IProperty<?> prop : blockState.func_177228_b().keySet()) {
						if (prop.func_177701_a().equals("facing"))
							return (EnumFacing) blockState.func_177229_b((PropertyDirection) prop);
					}
				} catch (Exception e) {
					return EnumFacing.NORTH;
				}
				return EnumFacing.NORTH;
			}
		}.getEnumFacing(new BlockPos((int) (x), (int) (y), (int) (z))) == EnumFacing.SOUTH) {
			world.func_180501_a(new BlockPos((int) (x), (int) (y), (int) (z)), BlockVoxelSmallLightBulbShattered.block.func_176223_P(), 3);
			try {
				IBlockState _bs = world.func_180495_p(new BlockPos((int) (x), (int) (y), (int) (z)));
				for (IProperty<?> property : _bs.func_177228_b().keySet()) {
					if (property.func_177701_a().equals("facing"))
						world.func_180501_a(new BlockPos((int) (x), (int) (y), (int) (z)),
								_bs.func_177226_a((PropertyDirection) property, EnumFacing.SOUTH), 3);
				}
			} catch (Exception e) {
			}
		} else if (new Object() {
			public EnumFacing getEnumFacing(BlockPos pos) {
				try {
					IBlockState blockState = world.func_180495_p(pos);
					for (IProperty<?> prop : blockState.func_177228_b().keySet()) {
						if (prop.func_177701_a().equals("facing"))
							return (EnumFacing) blockState.func_177229_b((PropertyDirection) prop);
					}
				} catch (Exception e) {
					return EnumFacing.NORTH;
				}
				return EnumFacing.NORTH;
			}
		}.getEnumFacing(new BlockPos((int) (x), (int) (y), (int) (z))) == EnumFacing.WEST) {
			world.func_180501_a(new BlockPos((int) (x), (int) (y), (int) (z)), BlockVoxelSmallLightBulbShattered.block.func_176223_P(), 3);
			try {
				IBlockState _bs = world.func_180495_p(new BlockPos((int) (x), (int) (y), (int) (z)));
				for (IProperty<?> property : _bs.func_177228_b().keySet()) {
					if (property.func_177701_a().equals("facing"))
						world.func_180501_a(new BlockPos((int) (x), (int) (y), (int) (z)),
								_bs.func_177226_a((PropertyDirection) property, EnumFacing.WEST), 3);
				}
			} catch (Exception e) {
			}
		} else {
			// Only EAST gets here: DOWN, UP, NORTH, SOUTH and WEST are tested above, and a missing
			// or unreadable facing already maps to NORTH.
			world.func_180501_a(new BlockPos((int) (x), (int) (y), (int) (z)), BlockVoxelSmallLightBulbShattered.block.func_176223_P(), 3);
			try {
				IBlockState _bs = world.func_180495_p(new BlockPos((int) (x), (int) (y), (int) (z)));
				for (IProperty<?> property : _bs.func_177228_b().keySet()) {
					if (property.func_177701_a().equals("facing"))
						world.func_180501_a(new BlockPos((int) (x), (int) (y), (int) (z)),
								_bs.func_177226_a((PropertyDirection) property, EnumFacing.EAST), 3);
				}
			} catch (Exception e) {
			}
		}
	}
}
