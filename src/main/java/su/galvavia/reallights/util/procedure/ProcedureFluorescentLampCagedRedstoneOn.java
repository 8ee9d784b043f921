/*
 * Replaces the block at a given position with the lit caged fluorescent lamp and keeps the
 * direction the old block faced. The static entry point takes the position and the world from a
 * dependency map and plays a quiet turn-on sound. It then reads the "facing" property of the block
 * that is still there. Each of six branches places the lamp block's default state and then
 * rewrites it with the facing that was read, so the read must happen before the block is replaced.
 * A missing dependency ends the call with a message on standard error before anything in the world
 * changes.
 */
package su.galvavia.reallights.util.procedure;

import java.util.Iterator;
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
import su.galvavia.reallights.block.BlockFluorescentLampCagedOn;

/**
 * Holds no instance state: the constructor only passes the mod instance and a fixed number to the
 * base class, and all the work is in the static method.
 */
@ElementsRealLightsMod.ModElement.Tag
public class ProcedureFluorescentLampCagedRedstoneOn extends ElementsRealLightsMod.ModElement {
	public ProcedureFluorescentLampCagedRedstoneOn(ElementsRealLightsMod instance) {
		super(instance, 4);
	}

	/**
	 * Expects the keys "x", "y" and "z" to hold Integer values and "world" to hold a World. A key
	 * that is present but holds another type makes the casts below throw a ClassCastException
	 * rather than print a message.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// These checks run before any world access, so a call with no "z" key, for example, prints
		// one line and leaves both the block and the sound untouched.
		if (dependencies.get("x") == null) {
			System.err.println("Failed to load dependency x for procedure FluorescentLampCagedRedstoneOn!");
			return;
		}
		if (dependencies.get("y") == null) {
			System.err.println("Failed to load dependency y for procedure FluorescentLampCagedRedstoneOn!");
			return;
		}
		if (dependencies.get("z") == null) {
			System.err.println("Failed to load dependency z for procedure FluorescentLampCagedRedstoneOn!");
			return;
		}
		if (dependencies.get("world") == null) {
			System.err.println("Failed to load dependency world for procedure FluorescentLampCagedRedstoneOn!");
			return;
		}
		int x = (int) dependencies.get("x");
		int y = (int) dependencies.get("y");
		int z = (int) dependencies.get("z");
		World world = (World) dependencies.get("world");
		// Looks up the sound by its resource location in the sound registry and plays it at volume
		// 0.1 and pitch 1. It plays at the block's integer coordinates, which are its lower corner
		// rather than its center, and passing no player means no player is excluded from hearing
		// it.
		world.func_184148_a((EntityPlayer) null, (double) x, (double) y, (double) z,
				(SoundEvent) SoundEvent.field_187505_a
						.func_82594_a(new ResourceLocation("real_lights:fluorescent_lamp_turn_on")),
				SoundCategory.BLOCKS, (float) 0.1, (float) 1);
		// Each branch condition builds a one-off anonymous object whose method scans the current
		// state's property map for a property named "facing" and returns its value. The lookup is
		// repeated for each condition until one matches, so a WEST-facing block is read five times
		// before its branch runs.
		if (new Object() {
			public EnumFacing getEnumFacing(BlockPos pos) {
				try {
					IBlockState _bs = world.func_180495_p(pos);
					for (Iterator<IProperty<?>> iterator = _bs.func_177228_b().keySet().iterator(); iterator.hasNext();) {
						IProperty<?> prop = iterator.next();
						if (prop.func_177701_a().equals("facing"))
							return (EnumFacing) _bs.func_177229_b((PropertyDirection) prop);
					}
				} catch (Exception e) {
				}
				// This fallback is reached when the block has no "facing" property or reading it
				// throws. Such a block is therefore handled by the NORTH branch below.
				return EnumFacing.NORTH;
			}
		}.getEnumFacing(new BlockPos((int) x, (int) y, (int) z)) == EnumFacing.DOWN) {
			// Flag 3 notifies neighboring blocks and sends the change to clients. Placing the lamp
			// first leaves it in its default state, whose facing is whatever that block defines as
			// its default.
			world.func_180501_a(new BlockPos((int) x, (int) y, (int) z),
					BlockFluorescentLampCagedOn.block.func_176223_P(), 3);
			try {
				// The state is read again after placement because the facing property to set
				// belongs to the new lamp block, not to the block that was replaced.
				IBlockState _bs = world.func_180495_p(new BlockPos((int) x, (int) y, (int) z));
				for (Iterator<IProperty<?>> iterator = _bs.func_177228_b().keySet().iterator(); iterator.hasNext();) {
					IProperty<?> prop = iterator.next();
					// If the lamp has no "facing" property, the loop ends without a second write
					// and the lamp keeps its default state. An exception here is swallowed with
					// the same result.
					if (prop.func_177701_a().equals("facing")) {
						world.func_180501_a(new BlockPos((int) x, (int) y, (int) z),
								_bs.func_177226_a((PropertyDirection) prop, EnumFacing.DOWN), 3);
						// Stops after the first property named "facing", so at most one extra
						// block update is made.
						break;
					}
				}
			} catch (Exception e) {
			}
		} else if (new Object() {
			public EnumFacing getEnumFacing(BlockPos pos) {
				try {
					IBlockState _bs = world.func_180495_p(pos);
					for (Iterator<IProperty<?>> iterator = _bs.func_177228_b().keySet().iterator(); iterator.hasNext();) {
						IProperty<?> prop = iterator.next();
						if (prop.func_177701_a().equals("facing"))
							return (EnumFacing) _bs.func_177229_b((PropertyDirection) prop);
					}
				} catch (Exception e) {
				}
				return EnumFacing.NORTH;
			}
		}.getEnumFacing(new BlockPos((int) x, (int) y, (int) z)) == EnumFacing.UP) {
			world.func_180501_a(new BlockPos((int) x, (int) y, (int) z),
					BlockFluorescentLampCagedOn.block.func_176223_P(), 3);
			try {
				IBlockState _bs = world.func_180495_p(new BlockPos((int) x, (int) y, (int) z));
				for (Iterator<IProperty<?>> iterator = _bs.func_177228_b().keySet().iterator(); iterator.hasNext();) {
					IProperty<?> prop = iterator.next();
					if (prop.func_177701_a().equals("facing")) {
						world.func_180501_a(new BlockPos((int) x, (int) y, (int) z),
								_bs.func_177226_a((PropertyDirection) prop, EnumFacing.UP), 3);
						break;
					}
				}
			} catch (Exception e) {
			}
		} else if (new Object() {
			public EnumFacing getEnumFacing(BlockPos pos) {
				try {
					IBlockState _bs = world.func_180495_p(pos);
					for (Iterator<IProperty<?>> iterator = _bs.func_177228_b().keySet().iterator(); iterator.hasNext();) {
						IProperty<?> prop = iterator.next();
						if (prop.func_177701_a().equals("facing"))
							return (EnumFacing) _bs.func_177229_b((PropertyDirection) prop);
					}
				} catch (Exception e) {
				}
				return EnumFacing.NORTH;
			}
		}.getEnumFacing(new BlockPos((int) x, (int) y, (int) z)) == EnumFacing.NORTH) {
			// This branch also receives blocks whose facing could not be read, because of the
			// helper's fallback.
			world.func_180501_a(new BlockPos((int) x, (int) y, (int) z),
					BlockFluorescentLampCagedOn.block.func_176223_P(), 3);
			try {
				IBlockState _bs = world.func_180495_p(new BlockPos((int) x, (int) y, (int) z));
				for (Iterator<IProperty<?>> iterator = _bs.func_177228_b().keySet().iterator(); iterator.hasNext();) {
					IProperty<?> prop = iterator.next();
					if (prop.func_177701_a().equals("facing")) {
						world.func_180501_a(new BlockPos((int) x, (int) y, (int) z),
								_bs.func_177226_a((PropertyDirection) prop, EnumFacing.NORTH), 3);
						break;
					}
				}
			} catch (Exception e) {
			}
		} else if (new Object() {
			public EnumFacing getEnumFacing(BlockPos pos) {
				try {
					IBlockState _bs = world.func_180495_p(pos);
					for (Iterator<IProperty<?>> iterator = _bs.func_177228_b().keySet().iterator(); iterator.hasNext();) {
						IProperty<?> prop = iterator.next();
						if (prop.func_177701_a().equals("facing"))
							return (EnumFacing) _bs.func_177229_b((PropertyDirection) prop);
					}
				} catch (Exception e) {
				}
				return EnumFacing.NORTH;
			}
		}.getEnumFacing(new BlockPos((int) x, (int) y, (int) z)) == EnumFacing.SOUTH) {
			world.func_180501_a(new BlockPos((int) x, (int) y, (int) z),
					BlockFluorescentLampCagedOn.block.func_176223_P(), 3);
			try {
				IBlockState _bs = world.func_180495_p(new BlockPos((int) x, (int) y, (int) z));
				for (Iterator<IProperty<?>> iterator = _bs.func_177228_b().keySet().iterator(); iterator.hasNext();) {
					IProperty<?> prop = iterator.next();
					if (prop.func_177701_a().equals("facing")) {
						world.func_180501_a(new BlockPos((int) x, (int) y, (int) z),
								_bs.func_177226_a((PropertyDirection) prop, EnumFacing.SOUTH), 3);
						break;
					}
				}
			} catch (Exception e) {
			}
		} else if (new Object() {
			public EnumFacing getEnumFacing(BlockPos pos) {
				try {
					IBlockState _bs = world.func_180495_p(pos);
					for (Iterator<IProperty<?>> iterator = _bs.func_177228_b().keySet().iterator(); iterator.hasNext();) {
						IProperty<?> prop = iterator.next();
						if (prop.func_177701_a().equals("facing"))
							return (EnumFacing) _bs.func_177229_b((PropertyDirection) prop);
					}
				} catch (Exception e) {
				}
				return EnumFacing.NORTH;
			}
		}.getEnumFacing(new BlockPos((int) x, (int) y, (int) z)) == EnumFacing.WEST) {
			world.func_180501_a(new BlockPos((int) x, (int) y, (int) z),
					BlockFluorescentLampCagedOn.block.func_176223_P(), 3);
			try {
				IBlockState _bs = world.func_180495_p(new BlockPos((int) x, (int) y, (int) z));
				for (Iterator<IProperty<?>> iterator = _bs.func_177228_b().keySet().iterator(); iterator.hasNext();) {
					IProperty<?> prop = iterator.next();
					if (prop.func_177701_a().equals("facing")) {
						world.func_180501_a(new BlockPos((int) x, (int) y, (int) z),
								_bs.func_177226_a((PropertyDirection) prop, EnumFacing.WEST), 3);
						break;
					}
				}
			} catch (Exception e) {
			}
		} else {
			// Any facing not matched by the five comparisons above ends here, which among the six
			// directions leaves EAST, so the lamp is set to face EAST.
			world.func_180501_a(new BlockPos((int) x, (int) y, (int) z),
					BlockFluorescentLampCagedOn.block.func_176223_P(), 3);
			try {
				IBlockState _bs = world.func_180495_p(new BlockPos((int) x, (int) y, (int) z));
				for (Iterator<IProperty<?>> iterator = _bs.func_177228_b().keySet().iterator(); iterator.hasNext();) {
					IProperty<?> prop = iterator.next();
					if (prop.func_177701_a().equals("facing")) {
						world.func_180501_a(new BlockPos((int) x, (int) y, (int) z),
								_bs.func_177226_a((PropertyDirection) prop, EnumFacing.EAST), 3);
						break;
					}
				}
			} catch (Exception e) {
			}
		}
	}
}
