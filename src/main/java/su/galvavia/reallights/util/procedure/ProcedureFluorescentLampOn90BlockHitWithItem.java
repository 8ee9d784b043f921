/*
 * Swaps a lit 90-variant fluorescent lamp for its shattered form when the lamp is hit with an
 * item, keeping the direction it faces. The single static method reads the position and world from
 * a dependency map and plays a full-volume breaking sound. It reads the current block's "facing"
 * before anything is replaced. It then places the shattered block in its default state and writes
 * that same facing into it. If a dependency is absent, a message goes to standard error and
 * nothing else happens.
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
import su.galvavia.reallights.block.BlockFluorescentLampShattered90;

/**
 * Has no fields: the constructor only forwards the mod instance and a fixed number to the base
 * class, and behavior lives entirely in the static method.
 */
@ElementsRealLightsMod.ModElement.Tag
public class ProcedureFluorescentLampOn90BlockHitWithItem extends ElementsRealLightsMod.ModElement {
	public ProcedureFluorescentLampOn90BlockHitWithItem(ElementsRealLightsMod instance) {
		super(instance, 28);
	}

	/**
	 * The casts below need "x", "y" and "z" to be Integer objects and "world" to be a World.
	 * Another type under any of these keys throws ClassCastException instead of reaching the null
	 * checks' messages.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// Each null check returns before the sound or any block change, so a partial map has no
		// effect beyond one line of output.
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
		// Volume 1 and pitch 1 are used here. Coordinates are the block's integer corner, and the
		// null player means every nearby listener hears it.
		world.func_184148_a((EntityPlayer) null, (double) x, (double) y, (double) z,
				(SoundEvent) SoundEvent.field_187505_a
						.func_82594_a(new ResourceLocation("real_lights:lamp_on_break")),
				SoundCategory.BLOCKS, (float) 1, (float) 1);
		// The anonymous helper is rebuilt for every condition and re-reads the state each time.
		// For example, a SOUTH-facing lamp is checked against DOWN, UP and NORTH and then matches
		// on the fourth read.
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
				// Returning NORTH when there is no "facing" property, or when an exception is
				// caught, sends such blocks to the NORTH branch.
				return EnumFacing.NORTH;
			}
		}.getEnumFacing(new BlockPos((int) x, (int) y, (int) z)) == EnumFacing.DOWN) {
			// The shattered block goes in first with neighbor notification and client sync (flag
			// 3), so the old facing is already lost from the world at this point.
			world.func_180501_a(new BlockPos((int) x, (int) y, (int) z),
					BlockFluorescentLampShattered90.block.func_176223_P(), 3);
			try {
				// The new block's state has to be fetched because its own facing property, not the
				// old block's, is what the next write must use.
				IBlockState _bs = world.func_180495_p(new BlockPos((int) x, (int) y, (int) z));
				for (Iterator<IProperty<?>> iterator = _bs.func_177228_b().keySet().iterator(); iterator.hasNext();) {
					IProperty<?> prop = iterator.next();
					// Without a "facing" property on the shattered block, nothing more is written
					// and it stays in its default orientation. Exceptions are dropped the same
					// way.
					if (prop.func_177701_a().equals("facing")) {
						world.func_180501_a(new BlockPos((int) x, (int) y, (int) z),
								_bs.func_177226_a((PropertyDirection) prop, EnumFacing.DOWN), 3);
						// Only the first matching property is used, so at most one extra world
						// update follows the placement.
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
					BlockFluorescentLampShattered90.block.func_176223_P(), 3);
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
			// Besides NORTH-facing lamps, this branch also receives blocks whose facing could not
			// be read.
			world.func_180501_a(new BlockPos((int) x, (int) y, (int) z),
					BlockFluorescentLampShattered90.block.func_176223_P(), 3);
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
					BlockFluorescentLampShattered90.block.func_176223_P(), 3);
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
					BlockFluorescentLampShattered90.block.func_176223_P(), 3);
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
			// Reached when none of the five comparisons matched, which among the six directions
			// leaves EAST, and the shattered block is turned to face EAST.
			world.func_180501_a(new BlockPos((int) x, (int) y, (int) z),
					BlockFluorescentLampShattered90.block.func_176223_P(), 3);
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
