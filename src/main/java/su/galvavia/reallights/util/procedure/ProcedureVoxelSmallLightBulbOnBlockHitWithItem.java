/*
 * Validates the coordinates and world passed in a dependencies map, then passes the
 * real_lights:lamp_on_break sound event to the world and replaces the block at (x, y, z) with the
 * default state of BlockVoxelSmallLightBulbShattered. It then copies the old block's "facing"
 * value onto the new state. The old facing comes from an anonymous helper that is rebuilt for each
 * test of an if/else chain over DOWN, UP, NORTH, SOUTH and WEST, with EAST as the final case. Each
 * branch does the same pair of writes and differs only in the facing constant it sets.
 */
package su.galvavia.reallights.util.procedure;

import com.google.common.collect.UnmodifiableIterator;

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
public class ProcedureVoxelSmallLightBulbOnBlockHitWithItem extends ElementsRealLightsMod.ModElement {
	/**
	 * The number 27 goes unchanged to the ModElement base. The procedure keeps no per-instance
	 * state because executeProcedure is static.
	 */
	public ProcedureVoxelSmallLightBulbOnBlockHitWithItem(ElementsRealLightsMod instance) {
		super(instance, 27);
	}

	/**
	 * Only the sound is emitted before the block is read, so it goes out whatever facing is found
	 * and even if the later writes fail silently.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// Keys are checked in the order x, y, z, world, and only the first missing one is
		// reported. A key mapped to null counts as missing, and returning here leaves the world
		// untouched.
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
		// The casts unbox Integer values. A coordinate stored as another type, such as a Double,
		// throws ClassCastException here, and nothing in this method catches it.
		int x = (int) dependencies.get("x");
		int y = (int) dependencies.get("y");
		int z = (int) dependencies.get("z");
		World world = (World) dependencies.get("world");
		// The sound event is looked up in the registry by its resource location and sent with
		// category BLOCKS and both float arguments set to 1.
		world.func_184148_a((EntityPlayer) null, x, y, z,
				(SoundEvent) SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("real_lights:lamp_on_break")), SoundCategory.BLOCKS, (float) 1,
				(float) 1);
		// Swap in the shattered bulb, keeping the facing of the old one (NORTH if it has none)
		if (new Object() {
			// A "facing" property that is not a PropertyDirection fails the cast. That exception
			// is caught like any other and also yields NORTH, so such a block takes the NORTH
			// branch below.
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
			// The default state is written first so that the following read returns the new
			// block's own property set. The facing is then set through that block's property
			// object, not the old one's.
			world.func_180501_a(new BlockPos(x, y, z), BlockVoxelSmallLightBulbShattered.block.func_176223_P(), 3);
			try {
				// If the new block has no "facing" key, the loop ends without a second write and
				// the block keeps its default facing. Any exception is swallowed with the same
				// result.
				IBlockState _bs = world.func_180495_p(new BlockPos(x, y, z));
				for (UnmodifiableIterator<IProperty<?>> _iterator = _bs.func_177228_b().keySet().iterator(); _iterator.hasNext();) {
					IProperty<?> _cpt = _iterator.next();
					if ((_cpt.func_177701_a()).equals("facing")) {
						// The break stops at the first "facing" key, so each call makes at most
						// two writes.
						world.func_180501_a(new BlockPos(x, y, z), _bs.func_177226_a((PropertyDirection) _cpt, EnumFacing.DOWN), 3);
						break;
					}
				}
			} catch (Exception e) {
			}
		} else if (new Object() {
			// Every test builds a fresh helper and reads the world again. Nothing is written
			// before a branch is chosen, so all tests see the same state and the first match wins.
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
			world.func_180501_a(new BlockPos(x, y, z), BlockVoxelSmallLightBulbShattered.block.func_176223_P(), 3);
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
			// This branch is reached both for a NORTH-facing block and for one whose facing could
			// not be read. Either way the block becomes a shattered bulb facing NORTH, if that
			// block has a "facing" property.
			world.func_180501_a(new BlockPos(x, y, z), BlockVoxelSmallLightBulbShattered.block.func_176223_P(), 3);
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
			world.func_180501_a(new BlockPos(x, y, z), BlockVoxelSmallLightBulbShattered.block.func_176223_P(), 3);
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
			// Worked example: an old facing of WEST fails the DOWN, UP, NORTH and SOUTH tests,
			// costing five reads in total, and matches here. The shattered default state is
			// written, read back, and rewritten with facing WEST.
			world.func_180501_a(new BlockPos(x, y, z), BlockVoxelSmallLightBulbShattered.block.func_176223_P(), 3);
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
			// The five tests above cover every EnumFacing value except EAST, so this branch
			// handles an EAST-facing block.
			world.func_180501_a(new BlockPos(x, y, z), BlockVoxelSmallLightBulbShattered.block.func_176223_P(), 3);
			try {
				IBlockState _bs = world.func_180495_p(new BlockPos(x, y, z));
				for (UnmodifiableIterator<IProperty<?>> _iterator = _bs.func_177228_b().keySet().iterator(); _iterator.hasNext();) {
					IProperty<?> _cpt = _iterator.next();
					if ((_cpt.func_177701_a()).equals("facing")) {
						// EAST is set explicitly because the new block's default state need not
						// face EAST.
						world.func_180501_a(new BlockPos(x, y, z), _bs.func_177226_a((PropertyDirection) _cpt, EnumFacing.EAST), 3);
						break;
					}
				}
			} catch (Exception e) {
			}
		}
	}
}
