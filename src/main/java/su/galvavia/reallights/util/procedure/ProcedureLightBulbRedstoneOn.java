/*
 * Turns the block at a given position into the default BlockLightBulbOn block while keeping its
 * facing. executeProcedure takes x, y, z and world from a dependency map, plays a block sound
 * there, then reads the old block's facing and branches on it across six directions. Each branch
 * places the new block and then writes the same facing onto it, so the direction survives the
 * swap. A block with no facing property is treated as facing NORTH, and the class keeps no state
 * of its own.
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
import su.galvavia.reallights.block.BlockLightBulbOn;

@ElementsRealLightsMod.ModElement.Tag
public class ProcedureLightBulbRedstoneOn extends ElementsRealLightsMod.ModElement {
	/**
	 * Passes the mod instance and the number 15 up to the element base; all the procedure's work
	 * is in the static method, which needs no instance.
	 */
	public ProcedureLightBulbRedstoneOn(ElementsRealLightsMod instance) {
		super(instance, 15);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// The checks run in the order x, y, z, world; the first missing or null key prints one
		// error and returns before any sound or block change, so a map lacking both y and world
		// reports only y.
		if (dependencies.get("x") == null) {
			System.err.println("Failed to load dependency x for procedure LightBulbRedstoneOn!");
			return;
		}
		if (dependencies.get("y") == null) {
			System.err.println("Failed to load dependency y for procedure LightBulbRedstoneOn!");
			return;
		}
		if (dependencies.get("z") == null) {
			System.err.println("Failed to load dependency z for procedure LightBulbRedstoneOn!");
			return;
		}
		if (dependencies.get("world") == null) {
			System.err.println("Failed to load dependency world for procedure LightBulbRedstoneOn!");
			return;
		}
		// The casts unbox Integer values, and each later new BlockPos(x, y, z) names the same
		// block from these ints.
		int x = (int) dependencies.get("x");
		int y = (int) dependencies.get("y");
		int z = (int) dependencies.get("z");
		World world = (World) dependencies.get("world");
		// Plays the sound registered under real_lights:bulb_lamp_turn_on at the block's corner
		// coordinates with a null player and volume and pitch of 1; it comes before every branch,
		// so it sounds whichever facing is found.
		world.func_184148_a((EntityPlayer) null, (double) x, (double) y, (double) z,
				(SoundEvent) SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("real_lights:bulb_lamp_turn_on")), SoundCategory.BLOCKS, (float) 1, (float) 1);
		// Each test builds a fresh helper that re-reads the block; no test writes to the world, so
		// all of them see the old block and the first match picks the branch.
		if ((new Object() {
			// Scans the state's properties for one named facing and returns its value.
			public EnumFacing getEnumFacing(BlockPos pos) {
				try {
					IBlockState _bs = world.func_180495_p(pos);
					for (IProperty<?> prop : _bs.func_177228_b().keySet())
						if (prop.func_177701_a().equals("facing"))
							return (EnumFacing) _bs.func_177229_b((PropertyDirection) prop);
				} catch (Exception e) {
				}
				// Reached when no facing property exists or any exception was thrown, so such a
				// block takes the NORTH branch.
				return EnumFacing.NORTH;
			}
		}.getEnumFacing(new BlockPos(x, y, z))) == EnumFacing.DOWN) {
			// Places the new block first, so that the facing property found below belongs to the
			// bulb's state, not the old block's.
			world.func_180501_a(new BlockPos(x, y, z), BlockLightBulbOn.block.func_176223_P(),
					3);
			// Re-reads the placed state and sets its facing to DOWN by name; if the bulb had no
			// such property the loop changes nothing, and any exception is swallowed, leaving the
			// default state in place.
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
			// Same two steps as the DOWN branch, carrying UP over to the bulb.
			world.func_180501_a(new BlockPos(x, y, z), BlockLightBulbOn.block.func_176223_P(),
					3);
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
			// Also reached by a block with no facing, through the NORTH fallback, so the bulb then
			// faces NORTH.
			world.func_180501_a(new BlockPos(x, y, z), BlockLightBulbOn.block.func_176223_P(),
					3);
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
			// Same place-then-orient steps, writing SOUTH.
			world.func_180501_a(new BlockPos(x, y, z), BlockLightBulbOn.block.func_176223_P(),
					3);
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
			// Example: an old block facing WEST fails the DOWN, UP, NORTH and SOUTH tests after
			// four reads, matches here on the fifth, and the bulb is placed and then set to face
			// WEST.
			world.func_180501_a(new BlockPos(x, y, z), BlockLightBulbOn.block.func_176223_P(),
					3);
			try {
				IBlockState _bs = world.func_180495_p(new BlockPos(x, y, z));
				for (IProperty<?> prop : _bs.func_177228_b().keySet())
					if (prop.func_177701_a().equals("facing"))
						world.func_180501_a(new BlockPos(x, y, z), _bs.func_177226_a(((PropertyDirection) prop), EnumFacing.WEST), 3);
			} catch (Exception e) {
			}
		} else {
			// EAST, the one direction left untested, lands here and is written onto the bulb.
			world.func_180501_a(new BlockPos(x, y, z), BlockLightBulbOn.block.func_176223_P(),
					3);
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
