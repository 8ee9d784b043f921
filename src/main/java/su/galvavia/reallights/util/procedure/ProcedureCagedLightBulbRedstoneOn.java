/*
 * Turns the block at the given coordinates into the lit caged bulb block while keeping the way it
 * faced. executeProcedure reads "x", "y", "z" and "world" from a dependency map and returns early
 * with an error message if any of them is missing. It then plays the
 * "real_lights:bulb_lamp_turn_on" sound at the position and reads the old block's "facing"
 * property. It places the default state of BlockCagedLightBulbOn there and writes the saved facing
 * back onto the new block. A block with no readable facing is treated as NORTH, and EAST is
 * handled by the final else.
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
import su.galvavia.reallights.block.BlockCagedLightBulbOn;

/**
 * The class keeps no fields; its work is the static executeProcedure, which needs no instance.
 */
@ElementsRealLightsMod.ModElement.Tag
public class ProcedureCagedLightBulbRedstoneOn extends ElementsRealLightsMod.ModElement {

	public ProcedureCagedLightBulbRedstoneOn(ElementsRealLightsMod instance) {
		super(instance, 9);
	}

	/**
	 * Callers must put Integer values under "x", "y" and "z", because the (int) casts below unbox
	 * them and any other boxed type throws ClassCastException; "world" must hold a World.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// The four null checks run before any effect, so a missing key only prints to standard
		// error and leaves the world unchanged; a key mapped to null counts as missing.
		if (dependencies.get("x") == null) {
			System.err.println("Failed to load dependency x for procedure IncandescentLampRedstoneOn!");
			return;
		}
		if (dependencies.get("y") == null) {
			System.err.println("Failed to load dependency y for procedure IncandescentLampRedstoneOn!");
			return;
		}
		if (dependencies.get("z") == null) {
			System.err.println("Failed to load dependency z for procedure IncandescentLampRedstoneOn!");
			return;
		}
		if (dependencies.get("world") == null) {
			System.err.println("Failed to load dependency world for procedure IncandescentLampRedstoneOn!");
			return;
		}
		int x = (int) dependencies.get("x");
		int y = (int) dependencies.get("y");
		int z = (int) dependencies.get("z");
		World world = (World) dependencies.get("world");
		// The sound is looked up by name in the SoundEvent registry and played with no player as
		// source, at volume 1 and pitch 1. It plays before the block changes, so every branch
		// below gets it.
		world.func_184148_a((EntityPlayer) null, (int) x, (int) y, (int) z,
				(net.minecraft.util.SoundEvent) net.minecraft.util.SoundEvent.field_187505_a
						.func_82594_a(new ResourceLocation("real_lights:bulb_lamp_turn_on")),
				net.minecraft.util.SoundCategory.BLOCKS, (float) 1, (float) 1);
		// Each condition builds a fresh anonymous reader and rereads the block state, so up to
		// five reads happen. They all see the old block, because the only writes are inside the
		// branch that is taken.
		if (new Object() {
			// Returns the value of the first state property named "facing". If there is no such
			// property, or any step throws (for example a "facing" property that is not a
			// PropertyDirection), it returns NORTH.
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
			// Placing the default state resets every property of the new block, so the facing has
			// to be written back in a second step. Both writes use the same update flags.
			world.func_180501_a(new BlockPos((int) x, (int) y, (int) z), BlockCagedLightBulbOn.block.func_176223_P(), 3);
			// Any exception while restoring the facing is swallowed, and the bulb keeps the
			// default state from the first write.
			try {
				// Rereads the state just placed so the facing is applied to the new block, not the
				// old one. If the bulb has no "facing" property, the loop writes nothing.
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
			// Same two writes as the DOWN branch. For example, an old block facing UP fails the
			// DOWN test, matches here, and the new bulb ends up facing UP.
			world.func_180501_a(new BlockPos((int) x, (int) y, (int) z), BlockCagedLightBulbOn.block.func_176223_P(), 3);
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
			// This branch also takes blocks whose facing could not be read, since the reader falls
			// back to NORTH. Such a block becomes a bulb set to NORTH.
			world.func_180501_a(new BlockPos((int) x, (int) y, (int) z), BlockCagedLightBulbOn.block.func_176223_P(), 3);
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
			world.func_180501_a(new BlockPos((int) x, (int) y, (int) z), BlockCagedLightBulbOn.block.func_176223_P(), 3);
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
			// For example, an old block facing WEST fails the DOWN, UP, NORTH and SOUTH tests, so
			// its state has been read five times by the time this branch runs.
			world.func_180501_a(new BlockPos((int) x, (int) y, (int) z), BlockCagedLightBulbOn.block.func_176223_P(), 3);
			try {
				IBlockState _bs = world.func_180495_p(new BlockPos((int) x, (int) y, (int) z));
				for (IProperty<?> prop : _bs.func_177228_b().keySet())
					if (prop.func_177701_a().equals("facing"))
						world.func_180501_a(new BlockPos((int) x, (int) y, (int) z), _bs.func_177226_a((PropertyDirection) prop, EnumFacing.WEST),
								3);
			} catch (Exception e) {
			}
		} else {
			// Reached only when the old facing is EAST, the one EnumFacing value not tested above,
			// so the bulb is set to EAST.
			world.func_180501_a(new BlockPos((int) x, (int) y, (int) z), BlockCagedLightBulbOn.block.func_176223_P(), 3);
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
