/*
 * Turns the block at a given position into the default BlockRedLamp block while keeping its
 * facing. executeProcedure reads x, y, z and world from a dependency map, looks up the old block's
 * facing, then branches over six directions; each branch places the lamp and writes that same
 * facing back onto it. Unlike the bulb procedure, it plays no sound. A block with no facing
 * property counts as facing NORTH.
 */
package su.galvavia.reallights.util.procedure;

import java.util.Map;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import su.galvavia.reallights.ElementsRealLightsMod;
import su.galvavia.reallights.block.BlockRedLamp;

@ElementsRealLightsMod.ModElement.Tag
public class ProcedureRedLampOnRedstoneOff extends ElementsRealLightsMod.ModElement {
	/**
	 * Hands the mod instance and the fixed number 18 to the element base; the static method does
	 * all the work.
	 */
	public ProcedureRedLampOnRedstoneOff(ElementsRealLightsMod instance) {
		super(instance, 18);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// Keys are checked in order x, y, z, world; the first missing one is printed and the
		// method returns with the world unchanged.
		if (dependencies.get("x") == null) {
			System.err.println("Failed to load dependency x for procedure RedLampOnRedstoneOff!");
			return;
		}
		if (dependencies.get("y") == null) {
			System.err.println("Failed to load dependency y for procedure RedLampOnRedstoneOff!");
			return;
		}
		if (dependencies.get("z") == null) {
			System.err.println("Failed to load dependency z for procedure RedLampOnRedstoneOff!");
			return;
		}
		if (dependencies.get("world") == null) {
			System.err.println("Failed to load dependency world for procedure RedLampOnRedstoneOff!");
			return;
		}
		// Values must be Integer objects for these casts to unbox; the same ints build every
		// BlockPos below.
		int x = (int) dependencies.get("x");
		int y = (int) dependencies.get("y");
		int z = (int) dependencies.get("z");
		World world = (World) dependencies.get("world");
		// Every test creates a new helper that re-reads the world, and since nothing is written
		// before a branch is chosen, each test sees the old block.
		if ((new Object() {
			// Returns the value of the first property named facing in the block's state.
			public EnumFacing getEnumFacing(BlockPos pos) {
				try {
					IBlockState _bs = world.func_180495_p(pos);
					for (IProperty<?> prop : _bs.func_177228_b().keySet())
						if (prop.func_177701_a().equals("facing"))
							return (EnumFacing) _bs.func_177229_b((PropertyDirection) prop);
				} catch (Exception e) {
				}
				// No facing property, or any exception while reading, yields NORTH.
				return EnumFacing.NORTH;
			}
		}.getEnumFacing(new BlockPos(x, y, z))) == EnumFacing.DOWN) {
			// The lamp is placed before its facing is set, so the property lookup below runs on
			// the lamp's own state.
			world.func_180501_a(new BlockPos(x, y, z), BlockRedLamp.block.func_176223_P(), 3);
			// Finds the lamp's facing property by name and sets it to DOWN; with no such property
			// nothing changes, and exceptions are ignored, so the lamp keeps its default state.
			try {
				IBlockState _bs = world.func_180495_p(new BlockPos(x, y, z));
				for (IProperty<?> prop : _bs.func_177228_b().keySet())
					if (prop.func_177701_a().equals("facing"))
						world.func_180501_a(new BlockPos(x, y, z), _bs.func_177226_a(((PropertyDirection) prop), EnumFacing.DOWN), 3);
			} catch (Exception e) {
			}
		} else if ((new Object() {
			public EnumFacing getEnumFacing(BlockPos pos) {
				try {
					IBlockState _bs = world.func_180495_p(pos);
					for (IProperty<?> prop : _bs.func_177228_b().keySet())
						if (prop.func_177701_a().equals("facing"))
							return (EnumFacing) _bs.func_177229_b((PropertyDirection) prop);
				} catch (Exception e) {
				}
				return EnumFacing.NORTH;
			}
		}.getEnumFacing(new BlockPos(x, y, z))) == EnumFacing.UP) {
			// UP branch: same place-then-orient steps.
			world.func_180501_a(new BlockPos(x, y, z), BlockRedLamp.block.func_176223_P(), 3);
			try {
				IBlockState _bs = world.func_180495_p(new BlockPos(x, y, z));
				for (IProperty<?> prop : _bs.func_177228_b().keySet())
					if (prop.func_177701_a().equals("facing"))
						world.func_180501_a(new BlockPos(x, y, z), _bs.func_177226_a(((PropertyDirection) prop), EnumFacing.UP), 3);
			} catch (Exception e) {
			}
		} else if ((new Object() {
			public EnumFacing getEnumFacing(BlockPos pos) {
				try {
					IBlockState _bs = world.func_180495_p(pos);
					for (IProperty<?> prop : _bs.func_177228_b().keySet())
						if (prop.func_177701_a().equals("facing"))
							return (EnumFacing) _bs.func_177229_b((PropertyDirection) prop);
				} catch (Exception e) {
				}
				return EnumFacing.NORTH;
			}
		}.getEnumFacing(new BlockPos(x, y, z))) == EnumFacing.NORTH) {
			// Taken by a NORTH facing and by any block without a facing, because of the fallback.
			world.func_180501_a(new BlockPos(x, y, z), BlockRedLamp.block.func_176223_P(), 3);
			try {
				IBlockState _bs = world.func_180495_p(new BlockPos(x, y, z));
				for (IProperty<?> prop : _bs.func_177228_b().keySet())
					if (prop.func_177701_a().equals("facing"))
						world.func_180501_a(new BlockPos(x, y, z), _bs.func_177226_a(((PropertyDirection) prop), EnumFacing.NORTH), 3);
			} catch (Exception e) {
			}
		} else if ((new Object() {
			public EnumFacing getEnumFacing(BlockPos pos) {
				try {
					IBlockState _bs = world.func_180495_p(pos);
					for (IProperty<?> prop : _bs.func_177228_b().keySet())
						if (prop.func_177701_a().equals("facing"))
							return (EnumFacing) _bs.func_177229_b((PropertyDirection) prop);
				} catch (Exception e) {
				}
				return EnumFacing.NORTH;
			}
		}.getEnumFacing(new BlockPos(x, y, z))) == EnumFacing.SOUTH) {
			// SOUTH branch, written the same way.
			world.func_180501_a(new BlockPos(x, y, z), BlockRedLamp.block.func_176223_P(), 3);
			try {
				IBlockState _bs = world.func_180495_p(new BlockPos(x, y, z));
				for (IProperty<?> prop : _bs.func_177228_b().keySet())
					if (prop.func_177701_a().equals("facing"))
						world.func_180501_a(new BlockPos(x, y, z), _bs.func_177226_a(((PropertyDirection) prop), EnumFacing.SOUTH), 3);
			} catch (Exception e) {
			}
		} else if ((new Object() {
			public EnumFacing getEnumFacing(BlockPos pos) {
				try {
					IBlockState _bs = world.func_180495_p(pos);
					for (IProperty<?> prop : _bs.func_177228_b().keySet())
						if (prop.func_177701_a().equals("facing"))
							return (EnumFacing) _bs.func_177229_b((PropertyDirection) prop);
				} catch (Exception e) {
				}
				return EnumFacing.NORTH;
			}
		}.getEnumFacing(new BlockPos(x, y, z))) == EnumFacing.WEST) {
			// For example, a block facing WEST fails four earlier tests and matches here, and the
			// lamp is set to face WEST.
			world.func_180501_a(new BlockPos(x, y, z), BlockRedLamp.block.func_176223_P(), 3);
			try {
				IBlockState _bs = world.func_180495_p(new BlockPos(x, y, z));
				for (IProperty<?> prop : _bs.func_177228_b().keySet())
					if (prop.func_177701_a().equals("facing"))
						world.func_180501_a(new BlockPos(x, y, z), _bs.func_177226_a(((PropertyDirection) prop), EnumFacing.WEST), 3);
			} catch (Exception e) {
			}
		} else {
			// EAST, the only direction not tested above, ends here and is written onto the lamp.
			world.func_180501_a(new BlockPos(x, y, z), BlockRedLamp.block.func_176223_P(), 3);
			try {
				IBlockState _bs = world.func_180495_p(new BlockPos(x, y, z));
				for (IProperty<?> prop : _bs.func_177228_b().keySet())
					if (prop.func_177701_a().equals("facing"))
						world.func_180501_a(new BlockPos(x, y, z), _bs.func_177226_a(((PropertyDirection) prop), EnumFacing.EAST), 3);
			} catch (Exception e) {
			}
		}
	}
}
