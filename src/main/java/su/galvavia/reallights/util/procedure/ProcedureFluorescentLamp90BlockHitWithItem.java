/*
 * Replaces the block at the given coordinates with the shattered 90 fluorescent lamp block and
 * keeps its orientation. executeProcedure reads "x", "y", "z" and "world" from the dependency map
 * and stops with an error message if one is missing. Otherwise it plays the
 * "real_lights:lamp_off_break" sound at the position. It then reads the old block's "facing"
 * through an inline helper, places the default state of BlockFluorescentLampShattered90, and
 * writes the saved facing onto the new state. The branches differ only in the facing value
 * written: an unreadable facing counts as NORTH, and EAST falls through to the final else.
 */
package su.galvavia.reallights.util.procedure;

import java.util.Map;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import su.galvavia.reallights.ElementsRealLightsMod;
import su.galvavia.reallights.block.BlockFluorescentLampShattered90;

/**
 * No fields are kept; executeProcedure is static and works only from the map it receives.
 */
@ElementsRealLightsMod.ModElement.Tag
public class ProcedureFluorescentLamp90BlockHitWithItem extends ElementsRealLightsMod.ModElement {

	public ProcedureFluorescentLamp90BlockHitWithItem(ElementsRealLightsMod instance) {
		super(instance, 26);
	}

	/**
	 * The (int) casts unbox the coordinates, so "x", "y" and "z" must be Integer values; a Long or
	 * Double would throw ClassCastException before anything happens.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// The checks run in the order x, y, z, world, so only the first missing key is reported.
		// Nothing in the world changes on that path.
		if (dependencies.get("x") == null) {
			System.err.println("Failed to load dependency x for procedure FluorescentLampBlockHitWithItem!");
			return;
		}
		if (dependencies.get("y") == null) {
			System.err.println("Failed to load dependency y for procedure FluorescentLampBlockHitWithItem!");
			return;
		}
		if (dependencies.get("z") == null) {
			System.err.println("Failed to load dependency z for procedure FluorescentLampBlockHitWithItem!");
			return;
		}
		if (dependencies.get("world") == null) {
			System.err.println("Failed to load dependency world for procedure FluorescentLampBlockHitWithItem!");
			return;
		}
		int x = (int) dependencies.get("x");
		int y = (int) dependencies.get("y");
		int z = (int) dependencies.get("z");
		World world = (World) dependencies.get("world");
		// The break sound is resolved through the SoundEvent registry and played at volume 1 and
		// pitch 1 with no source player. It plays before any block is replaced, whichever branch
		// follows.
		world.func_184148_a((EntityPlayer) null, (int) x, (int) y, (int) z,
				(net.minecraft.util.SoundEvent) net.minecraft.util.SoundEvent.field_187505_a
						.func_82594_a(new ResourceLocation("real_lights:lamp_off_break")),
				net.minecraft.util.SoundCategory.BLOCKS, (float) 1, (float) 1);
		// A new anonymous helper is created for every condition, and each one rereads the state at
		// the position. Since no branch has written yet, every read still sees the old lamp.
		if (new Object() {
			// Scans the state's properties for the first one named "facing" and returns its value.
			// A missing property, or any exception such as a failed PropertyDirection cast, yields
			// NORTH instead.
			public EnumFacing getEnumFacing(BlockPos pos) {
				try {
					IBlockState _bs = world.func_180495_p(pos);
					for (IProperty<?> prop : _bs.func_177228_b().keySet())
						if (prop.func_177701_a().equals("facing")) {
							return (EnumFacing) _bs.func_177229_b((PropertyDirection) prop);
						}
				} catch (Exception e) {
				}
				return EnumFacing.NORTH;
			}
		}.getEnumFacing(new BlockPos((int) x, (int) y, (int) z)) == EnumFacing.DOWN) {
			// The shattered block goes in with its default properties first. The facing has to be
			// copied over afterwards, or the block would keep its default orientation.
			world.func_180501_a(new BlockPos((int) x, (int) y, (int) z), BlockFluorescentLampShattered90.block.func_176223_P(), 3);
			// Failures while copying the facing are caught and ignored, which leaves the default
			// state placed by the line above.
			try {
				// The state is read again after placement so that the property is taken from the
				// shattered block. If that block has no "facing" property, nothing more is
				// written.
				IBlockState _bs = world.func_180495_p(new BlockPos((int) x, (int) y, (int) z));
				for (IProperty<?> prop : _bs.func_177228_b().keySet())
					if (prop.func_177701_a().equals("facing"))
						world.func_180501_a(new BlockPos((int) x, (int) y, (int) z), _bs.func_177226_a((PropertyDirection) prop, EnumFacing.DOWN),
								3);
			} catch (Exception e) {
			}
		} else if (new Object() {
			public EnumFacing getEnumFacing(BlockPos pos) {
				try {
					IBlockState _bs = world.func_180495_p(pos);
					for (IProperty<?> prop : _bs.func_177228_b().keySet())
						if (prop.func_177701_a().equals("facing")) {
							return (EnumFacing) _bs.func_177229_b((PropertyDirection) prop);
						}
				} catch (Exception e) {
				}
				return EnumFacing.NORTH;
			}
		}.getEnumFacing(new BlockPos((int) x, (int) y, (int) z)) == EnumFacing.UP) {
			// For example, a lamp facing UP fails the DOWN test, matches here, and the shattered
			// block is set to UP.
			world.func_180501_a(new BlockPos((int) x, (int) y, (int) z), BlockFluorescentLampShattered90.block.func_176223_P(), 3);
			try {
				IBlockState _bs = world.func_180495_p(new BlockPos((int) x, (int) y, (int) z));
				for (IProperty<?> prop : _bs.func_177228_b().keySet())
					if (prop.func_177701_a().equals("facing"))
						world.func_180501_a(new BlockPos((int) x, (int) y, (int) z), _bs.func_177226_a((PropertyDirection) prop, EnumFacing.UP),
								3);
			} catch (Exception e) {
			}
		} else if (new Object() {
			public EnumFacing getEnumFacing(BlockPos pos) {
				try {
					IBlockState _bs = world.func_180495_p(pos);
					for (IProperty<?> prop : _bs.func_177228_b().keySet())
						if (prop.func_177701_a().equals("facing")) {
							return (EnumFacing) _bs.func_177229_b((PropertyDirection) prop);
						}
				} catch (Exception e) {
				}
				return EnumFacing.NORTH;
			}
		}.getEnumFacing(new BlockPos((int) x, (int) y, (int) z)) == EnumFacing.NORTH) {
			// Besides lamps facing NORTH, this branch receives any block whose facing the helper
			// could not read, because the helper returns NORTH in that case.
			world.func_180501_a(new BlockPos((int) x, (int) y, (int) z), BlockFluorescentLampShattered90.block.func_176223_P(), 3);
			try {
				IBlockState _bs = world.func_180495_p(new BlockPos((int) x, (int) y, (int) z));
				for (IProperty<?> prop : _bs.func_177228_b().keySet())
					if (prop.func_177701_a().equals("facing"))
						world.func_180501_a(new BlockPos((int) x, (int) y, (int) z), _bs.func_177226_a((PropertyDirection) prop, EnumFacing.NORTH),
								3);
			} catch (Exception e) {
			}
		} else if (new Object() {
			public EnumFacing getEnumFacing(BlockPos pos) {
				try {
					IBlockState _bs = world.func_180495_p(pos);
					for (IProperty<?> prop : _bs.func_177228_b().keySet())
						if (prop.func_177701_a().equals("facing")) {
							return (EnumFacing) _bs.func_177229_b((PropertyDirection) prop);
						}
				} catch (Exception e) {
				}
				return EnumFacing.NORTH;
			}
		}.getEnumFacing(new BlockPos((int) x, (int) y, (int) z)) == EnumFacing.SOUTH) {
			// A lamp facing SOUTH reaches this branch after three failed tests, each of which read
			// the block state again.
			world.func_180501_a(new BlockPos((int) x, (int) y, (int) z), BlockFluorescentLampShattered90.block.func_176223_P(), 3);
			try {
				IBlockState _bs = world.func_180495_p(new BlockPos((int) x, (int) y, (int) z));
				for (IProperty<?> prop : _bs.func_177228_b().keySet())
					if (prop.func_177701_a().equals("facing"))
						world.func_180501_a(new BlockPos((int) x, (int) y, (int) z), _bs.func_177226_a((PropertyDirection) prop, EnumFacing.SOUTH),
								3);
			} catch (Exception e) {
			}
		} else if (new Object() {
			public EnumFacing getEnumFacing(BlockPos pos) {
				try {
					IBlockState _bs = world.func_180495_p(pos);
					for (IProperty<?> prop : _bs.func_177228_b().keySet())
						if (prop.func_177701_a().equals("facing")) {
							return (EnumFacing) _bs.func_177229_b((PropertyDirection) prop);
						}
				} catch (Exception e) {
				}
				return EnumFacing.NORTH;
			}
		}.getEnumFacing(new BlockPos((int) x, (int) y, (int) z)) == EnumFacing.WEST) {
			// WEST is the last value tested explicitly. A lamp facing WEST has had its state read
			// five times before this branch writes.
			world.func_180501_a(new BlockPos((int) x, (int) y, (int) z), BlockFluorescentLampShattered90.block.func_176223_P(), 3);
			try {
				IBlockState _bs = world.func_180495_p(new BlockPos((int) x, (int) y, (int) z));
				for (IProperty<?> prop : _bs.func_177228_b().keySet())
					if (prop.func_177701_a().equals("facing"))
						world.func_180501_a(new BlockPos((int) x, (int) y, (int) z), _bs.func_177226_a((PropertyDirection) prop, EnumFacing.WEST),
								3);
			} catch (Exception e) {
			}
		} else {
			// Only EAST can reach here, since the other five EnumFacing values are each tested
			// above, so the shattered block is set to EAST.
			world.func_180501_a(new BlockPos((int) x, (int) y, (int) z), BlockFluorescentLampShattered90.block.func_176223_P(), 3);
			try {
				IBlockState _bs = world.func_180495_p(new BlockPos((int) x, (int) y, (int) z));
				for (IProperty<?> prop : _bs.func_177228_b().keySet())
					if (prop.func_177701_a().equals("facing"))
						world.func_180501_a(new BlockPos((int) x, (int) y, (int) z), _bs.func_177226_a((PropertyDirection) prop, EnumFacing.EAST),
								3);
			} catch (Exception e) {
			}
		}
	}
}
