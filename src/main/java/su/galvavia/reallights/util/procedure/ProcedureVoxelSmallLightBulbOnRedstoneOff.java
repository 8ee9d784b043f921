/*
 * Replaces the block at the given coordinates with the default state of BlockVoxelSmallLightBulb,
 * then copies the previous block's "facing" value onto it, without sending any sound. Input
 * arrives in a dependencies map that must hold x, y and z as Integers and a World under "world". A
 * missing key prints a message to standard error and ends the call. The old facing is read by an
 * anonymous helper re-created for each test of an if/else chain over DOWN, UP, NORTH, SOUTH and
 * WEST, with EAST last, and each branch does the same place-then-orient pair of writes.
 */
package su.galvavia.reallights.util.procedure;

import com.google.common.collect.UnmodifiableIterator;

import java.util.Map;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import su.galvavia.reallights.ElementsRealLightsMod;
import su.galvavia.reallights.block.BlockVoxelSmallLightBulb;

@ElementsRealLightsMod.ModElement.Tag
public class ProcedureVoxelSmallLightBulbOnRedstoneOff extends ElementsRealLightsMod.ModElement {
	/**
	 * The mod instance and the number 14 go to the ModElement base. All the work is in the static
	 * executeProcedure, which needs no instance.
	 */
	public ProcedureVoxelSmallLightBulbOnRedstoneOff(ElementsRealLightsMod instance) {
		super(instance, 14);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// Each check returns at once, so with both y and world missing only the y message is
		// printed. The world is not read until all four keys are present.
		if (dependencies.get("x") == null) {
			System.err.println("Failed to load dependency x for procedure VoxelSmallLightBulbOnRedstoneOff!");
			return;
		}
		if (dependencies.get("y") == null) {
			System.err.println("Failed to load dependency y for procedure VoxelSmallLightBulbOnRedstoneOff!");
			return;
		}
		if (dependencies.get("z") == null) {
			System.err.println("Failed to load dependency z for procedure VoxelSmallLightBulbOnRedstoneOff!");
			return;
		}
		if (dependencies.get("world") == null) {
			System.err.println("Failed to load dependency world for procedure VoxelSmallLightBulbOnRedstoneOff!");
			return;
		}
		// Each coordinate must be stored as an Integer. A Long or Double value makes the unboxing
		// cast throw ClassCastException, which escapes the method.
		int x = (int) dependencies.get("x");
		int y = (int) dependencies.get("y");
		int z = (int) dependencies.get("z");
		World world = (World) dependencies.get("world");
		// Swap in the unlit bulb, keeping the facing of the old one (NORTH if it has none)
		if (new Object() {
			// The helper never throws outward. A missing "facing" key, a "facing" property that is
			// not a PropertyDirection, or any other exception all give NORTH.
			public EnumFacing getEnumFacing(BlockPos pos) {
				try {
					IBlockState blockstate = world.func_180495_p(pos);
					for (UnmodifiableIterator<IProperty<?>> iterator = blockstate.func_177228_b().keySet().iterator(); iterator.hasNext();) {
						IProperty<?> property = iterator.next();
						if (property.func_177701_a().equals("facing"))
							return (EnumFacing) blockstate.func_177229_b((PropertyDirection) property);
					}
				} catch (Exception e) {
				}
				return EnumFacing.NORTH;
			}
		}.getEnumFacing(new BlockPos(x, y, z)) == EnumFacing.DOWN) {
			// The default state carries the unlit block's own default facing, which the write
			// inside the following try block then overrides with DOWN.
			world.func_180501_a(new BlockPos(x, y, z), BlockVoxelSmallLightBulb.block.func_176223_P(), 3);
			try {
				// This read must follow the write above, because it is what exposes the new
				// block's property map. If that map has no "facing" key, or anything throws, the
				// block stays in its default state.
				IBlockState _bs = world.func_180495_p(new BlockPos(x, y, z));
				for (UnmodifiableIterator<IProperty<?>> _iterator = _bs.func_177228_b().keySet().iterator(); _iterator.hasNext();) {
					IProperty<?> _cpt = _iterator.next();
					if ((_cpt.func_177701_a()).equals("facing")) {
						// The break ends the search at the first "facing" key, so a call makes at
						// most these two writes.
						world.func_180501_a(new BlockPos(x, y, z), _bs.func_177226_a((PropertyDirection) _cpt, EnumFacing.DOWN), 3);
						break;
					}
				}
			} catch (Exception e) {
			}
		} else if (new Object() {
			// Each test reads the world afresh, but no write happens until a branch is chosen, so
			// all tests see the same state. A SOUTH-facing block costs four reads before its
			// branch runs.
			public EnumFacing getEnumFacing(BlockPos pos) {
				try {
					IBlockState blockstate = world.func_180495_p(pos);
					for (UnmodifiableIterator<IProperty<?>> iterator = blockstate.func_177228_b().keySet().iterator(); iterator.hasNext();) {
						IProperty<?> property = iterator.next();
						if (property.func_177701_a().equals("facing"))
							return (EnumFacing) blockstate.func_177229_b((PropertyDirection) property);
					}
				} catch (Exception e) {
				}
				return EnumFacing.NORTH;
			}
		}.getEnumFacing(new BlockPos(x, y, z)) == EnumFacing.UP) {
			world.func_180501_a(new BlockPos(x, y, z), BlockVoxelSmallLightBulb.block.func_176223_P(), 3);
			try {
				IBlockState _bs = world.func_180495_p(new BlockPos(x, y, z));
				for (UnmodifiableIterator<IProperty<?>> _iterator = _bs.func_177228_b().keySet().iterator(); _iterator.hasNext();) {
					IProperty<?> _cpt = _iterator.next();
					if ((_cpt.func_177701_a()).equals("facing")) {
						world.func_180501_a(new BlockPos(x, y, z), _bs.func_177226_a((PropertyDirection) _cpt, EnumFacing.UP), 3);
						break;
					}
				}
			} catch (Exception e) {
			}
		} else if (new Object() {
			public EnumFacing getEnumFacing(BlockPos pos) {
				try {
					IBlockState blockstate = world.func_180495_p(pos);
					for (UnmodifiableIterator<IProperty<?>> iterator = blockstate.func_177228_b().keySet().iterator(); iterator.hasNext();) {
						IProperty<?> property = iterator.next();
						if (property.func_177701_a().equals("facing"))
							return (EnumFacing) blockstate.func_177229_b((PropertyDirection) property);
					}
				} catch (Exception e) {
				}
				return EnumFacing.NORTH;
			}
		}.getEnumFacing(new BlockPos(x, y, z)) == EnumFacing.NORTH) {
			// A block whose facing could not be read also lands here, because the helper answers
			// NORTH in that case. It still becomes an unlit bulb facing NORTH, if that block has a
			// "facing" property.
			world.func_180501_a(new BlockPos(x, y, z), BlockVoxelSmallLightBulb.block.func_176223_P(), 3);
			try {
				IBlockState _bs = world.func_180495_p(new BlockPos(x, y, z));
				for (UnmodifiableIterator<IProperty<?>> _iterator = _bs.func_177228_b().keySet().iterator(); _iterator.hasNext();) {
					IProperty<?> _cpt = _iterator.next();
					if ((_cpt.func_177701_a()).equals("facing")) {
						world.func_180501_a(new BlockPos(x, y, z), _bs.func_177226_a((PropertyDirection) _cpt, EnumFacing.NORTH), 3);
						break;
					}
				}
			} catch (Exception e) {
			}
		} else if (new Object() {
			public EnumFacing getEnumFacing(BlockPos pos) {
				try {
					IBlockState blockstate = world.func_180495_p(pos);
					for (UnmodifiableIterator<IProperty<?>> iterator = blockstate.func_177228_b().keySet().iterator(); iterator.hasNext();) {
						IProperty<?> property = iterator.next();
						if (property.func_177701_a().equals("facing"))
							return (EnumFacing) blockstate.func_177229_b((PropertyDirection) property);
					}
				} catch (Exception e) {
				}
				return EnumFacing.NORTH;
			}
		}.getEnumFacing(new BlockPos(x, y, z)) == EnumFacing.SOUTH) {
			world.func_180501_a(new BlockPos(x, y, z), BlockVoxelSmallLightBulb.block.func_176223_P(), 3);
			try {
				IBlockState _bs = world.func_180495_p(new BlockPos(x, y, z));
				for (UnmodifiableIterator<IProperty<?>> _iterator = _bs.func_177228_b().keySet().iterator(); _iterator.hasNext();) {
					IProperty<?> _cpt = _iterator.next();
					if ((_cpt.func_177701_a()).equals("facing")) {
						world.func_180501_a(new BlockPos(x, y, z), _bs.func_177226_a((PropertyDirection) _cpt, EnumFacing.SOUTH), 3);
						break;
					}
				}
			} catch (Exception e) {
			}
		} else if (new Object() {
			public EnumFacing getEnumFacing(BlockPos pos) {
				try {
					IBlockState blockstate = world.func_180495_p(pos);
					for (UnmodifiableIterator<IProperty<?>> iterator = blockstate.func_177228_b().keySet().iterator(); iterator.hasNext();) {
						IProperty<?> property = iterator.next();
						if (property.func_177701_a().equals("facing"))
							return (EnumFacing) blockstate.func_177229_b((PropertyDirection) property);
					}
				} catch (Exception e) {
				}
				return EnumFacing.NORTH;
			}
		}.getEnumFacing(new BlockPos(x, y, z)) == EnumFacing.WEST) {
			// Worked example: an old block facing WEST fails the first four tests and matches
			// here. The unlit default state is placed, read back, and rewritten with facing WEST.
			world.func_180501_a(new BlockPos(x, y, z), BlockVoxelSmallLightBulb.block.func_176223_P(), 3);
			try {
				IBlockState _bs = world.func_180495_p(new BlockPos(x, y, z));
				for (UnmodifiableIterator<IProperty<?>> _iterator = _bs.func_177228_b().keySet().iterator(); _iterator.hasNext();) {
					IProperty<?> _cpt = _iterator.next();
					if ((_cpt.func_177701_a()).equals("facing")) {
						world.func_180501_a(new BlockPos(x, y, z), _bs.func_177226_a((PropertyDirection) _cpt, EnumFacing.WEST), 3);
						break;
					}
				}
			} catch (Exception e) {
			}
		} else {
			// After the five tests, EAST is the only EnumFacing value left, so this is the EAST
			// case.
			world.func_180501_a(new BlockPos(x, y, z), BlockVoxelSmallLightBulb.block.func_176223_P(), 3);
			try {
				IBlockState _bs = world.func_180495_p(new BlockPos(x, y, z));
				for (UnmodifiableIterator<IProperty<?>> _iterator = _bs.func_177228_b().keySet().iterator(); _iterator.hasNext();) {
					IProperty<?> _cpt = _iterator.next();
					if ((_cpt.func_177701_a()).equals("facing")) {
						// EAST is set explicitly because the default state written just above need
						// not face EAST.
						world.func_180501_a(new BlockPos(x, y, z), _bs.func_177226_a((PropertyDirection) _cpt, EnumFacing.EAST), 3);
						break;
					}
				}
			} catch (Exception e) {
			}
		}
	}
}
