/*
 * Swaps the block at a given position for the lit voxel light bulb while keeping the direction the
 * old block faced. A caller passes x, y, z and world in a map. The static method checks those
 * entries and plays a turn-on sound. It then reads the current block's "facing" value through an
 * inline lookup and picks one of six branches. Each branch writes the lit bulb's default state and
 * then sets that state's facing to the direction that was read.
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
import su.galvavia.reallights.block.BlockVoxelLightBulbOn;

@ElementsRealLightsMod.ModElement.Tag
public class ProcedureVoxelLightBulbRedstoneOn extends ElementsRealLightsMod.ModElement {
	public ProcedureVoxelLightBulbRedstoneOn(ElementsRealLightsMod instance) {
		// Hands the mod instance and the fixed value 15 to the base element; the class keeps no
		// fields, so each call works only from its dependency map.
		super(instance, 15);
	}

	/**
	 * Expects x, y and z as Integer and world as World. A missing key prints one line to standard
	 * error and returns before any sound or block change.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// These null checks must run before the int casts below, because unboxing a null there
		// would throw NullPointerException instead of logging.
		if (dependencies.get("x") == null) {
			System.err.println("Failed to load dependency x for procedure VoxelLightBulbRedstoneOn!");
			return;
		}
		if (dependencies.get("y") == null) {
			System.err.println("Failed to load dependency y for procedure VoxelLightBulbRedstoneOn!");
			return;
		}
		if (dependencies.get("z") == null) {
			System.err.println("Failed to load dependency z for procedure VoxelLightBulbRedstoneOn!");
			return;
		}
		if (dependencies.get("world") == null) {
			System.err.println("Failed to load dependency world for procedure VoxelLightBulbRedstoneOn!");
			return;
		}
		// The cast goes through Integer, so a coordinate stored as a Long or Double throws
		// ClassCastException here.
		int x = (int) dependencies.get("x");
		int y = (int) dependencies.get("y");
		int z = (int) dependencies.get("z");
		World world = (World) dependencies.get("world");
		
		// The sound plays before the block changes, with no player given, in the BLOCKS category
		// with volume and pitch 1.
		world.func_184148_a((EntityPlayer) null, x, y, z,
				(SoundEvent) SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("real_lights:bulb_lamp_turn_on")), SoundCategory.BLOCKS,
				(float) 1, (float) 1);
		
		// Each condition builds a throwaway object whose method reads the block, finds the
		// property named "facing" and returns its value. The lookup runs again for every else-if,
		// so a WEST-facing block is read five times. Every read still sees the old block because
		// no branch has written yet.
		if (new Object() {
			public EnumFacing getEnumFacing(BlockPos pos) {
				try {
					IBlockState blockState = world.func_180495_p(pos);
					for (IProperty<?> prop : blockState.func_177228_b().keySet()) {
						// Matching is by name only; if a "facing" property is not a
						// PropertyDirection, the cast throws and the catch returns NORTH.
						if (prop.func_177701_a().equals("facing"))
							return (EnumFacing) blockState.func_177229_b((PropertyDirection) prop);
					}
				} catch (Exception e) {
					// NORTH covers both a failure and a block with no "facing" property, so such a
					// block takes the NORTH branch, not the final else.
					return EnumFacing.NORTH;
				}
				return EnumFacing.NORTH;
			}
		}.getEnumFacing(new BlockPos((int) (x), (int) (y), (int) (z))) == EnumFacing.DOWN) {
			// Writing the default state drops the old facing, which is why it was read beforehand
			// and is applied in a second write.
			world.func_180501_a(new BlockPos((int) (x), (int) (y), (int) (z)), BlockVoxelLightBulbOn.block.func_176223_P(), 3);
			try {
				// The state is read back so the "facing" property found belongs to the lit bulb,
				// not the replaced block. If the bulb has none, or an exception is swallowed, the
				// default state stays.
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
			world.func_180501_a(new BlockPos((int) (x), (int) (y), (int) (z)), BlockVoxelLightBulbOn.block.func_176223_P(), 3);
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
			world.func_180501_a(new BlockPos((int) (x), (int) (y), (int) (z)), BlockVoxelLightBulbOn.block.func_176223_P(), 3);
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
			world.func_180501_a(new BlockPos((int) (x), (int) (y), (int) (z)), BlockVoxelLightBulbOn.block.func_176223_P(), 3);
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
			world.func_180501_a(new BlockPos((int) (x), (int) (y), (int) (z)), BlockVoxelLightBulbOn.block.func_176223_P(), 3);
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
			// Reached only for EAST, since the five tests cover the other values and NORTH absorbs
			// missing or unreadable facings.
			world.func_180501_a(new BlockPos((int) (x), (int) (y), (int) (z)), BlockVoxelLightBulbOn.block.func_176223_P(), 3);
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
