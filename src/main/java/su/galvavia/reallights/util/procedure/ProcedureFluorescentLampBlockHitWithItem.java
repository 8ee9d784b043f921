/*
 * Plays a lamp-breaking sound at a block position and swaps the block there for the shattered
 * fluorescent lamp, keeping the direction it faced. Callers pass a dependency map holding the
 * block coordinates and the world. A chain of tests reads the "facing" property of the block
 * before it is replaced, and each branch writes that same direction onto the new block. Each
 * branch therefore does the same two writes: place the shattered lamp's default state, then set
 * its facing.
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
import su.galvavia.reallights.block.BlockFluorescentLampShattered;

@ElementsRealLightsMod.ModElement.Tag
public class ProcedureFluorescentLampBlockHitWithItem extends ElementsRealLightsMod.ModElement {
	/**
	 * Hands only the mod instance and the number 6 to the ModElement base. All the work is in the
	 * static executeProcedure, which uses no instance state.
	 */
	public ProcedureFluorescentLampBlockHitWithItem(ElementsRealLightsMod instance) {
		super(instance, 6);
	}

	/**
	 * The map must hold the keys "x", "y", "z" and "world". The coordinates must be boxed
	 * Integers, because the casts to int below fail on any other type, such as Double.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// The keys are checked in the order x, y, z, world, and the first missing one ends the
		// call. Only that key is logged, and no sound or block change happens.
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
		// A null player means no nearby player is left out of hearing the sound. The sound is
		// placed at the block's integer corner, e.g. (10, 64, -3), not at its centre. Volume and
		// pitch are both 1.
		world.func_184148_a((EntityPlayer) null, (double) x, (double) y, (double) z,
				(net.minecraft.util.SoundEvent) net.minecraft.util.SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("real_lights:lamp_off_break")),
				net.minecraft.util.SoundCategory.BLOCKS, (float) 1, (float) 1);
		// Returns the value of the first block property named "facing". It falls back to NORTH
		// when the block has no such property or when reading it throws.
		if ((new Object() {
					public EnumFacing getEnumFacing(BlockPos pos) {
						try {
							IBlockState _bs = world.func_180495_p(pos);
							for (IProperty<?> prop : _bs.func_177228_b().keySet()) {
								if (prop.func_177701_a().equals("facing"))
									return (EnumFacing) _bs.func_177229_b((PropertyDirection) prop);
							}
						} catch (Exception ignored) {
						}
						// A block with no facing property lands here and so takes the NORTH branch
						// below. The shattered lamp then ends up facing NORTH.
						return EnumFacing.NORTH;
					}
				}.getEnumFacing(new BlockPos((int) x, (int) y, (int) z)) == EnumFacing.DOWN)) {
			// Flag 3 both notifies neighbouring blocks and sends the change to clients. The
			// direction was already read from the old block, so replacing it first loses nothing.
			world.func_180501_a(new BlockPos((int) (x), (int) (y), (int) (z)), BlockFluorescentLampShattered.block.func_176223_P(), 3);
			// The state is read again because the property must come from the new block. If it has
			// no "facing" property, the loop does nothing, and any exception is silently dropped,
			// which leaves the default facing in place.
			try {
				{
					IBlockState _bs = world.func_180495_p(new BlockPos((int) (x), (int) (y), (int) (z)));
					for (IProperty<?> prop : _bs.func_177228_b().keySet()) {
						// The map held by _bs is fixed before the loop starts, so writing the
						// world inside the loop does not disturb the iteration.
						if (prop.func_177701_a().equals("facing"))
							world.func_180501_a(new BlockPos((int) (x), (int) (y), (int) (z)), _bs.func_177226_a((PropertyDirection) prop, EnumFacing.DOWN), 3);
					}
				}
			} catch (Exception e) {

			}
		} else if ((new Object() {
					// Nothing is written before a branch is chosen, so every test in this chain
					// reads the same, unchanged block.
					public EnumFacing getEnumFacing(BlockPos pos) {
						try {
							IBlockState _bs = world.func_180495_p(pos);
							for (IProperty<?> prop : _bs.func_177228_b().keySet()) {
								if (prop.func_177701_a().equals("facing"))
									return (EnumFacing) _bs.func_177229_b((PropertyDirection) prop);
							}
						} catch (Exception ignored) {
						}
						return EnumFacing.NORTH;
					}
				}.getEnumFacing(new BlockPos((int) x, (int) y, (int) z)) == EnumFacing.UP)) {
			// The UP case does the same replace-then-set-facing steps as DOWN, with UP as the
			// direction.
			world.func_180501_a(new BlockPos((int) (x), (int) (y), (int) (z)), BlockFluorescentLampShattered.block.func_176223_P(), 3);
			try {
				{
					IBlockState _bs = world.func_180495_p(new BlockPos((int) (x), (int) (y), (int) (z)));
					for (IProperty<?> prop : _bs.func_177228_b().keySet()) {
						if (prop.func_177701_a().equals("facing"))
							world.func_180501_a(new BlockPos((int) (x), (int) (y), (int) (z)), _bs.func_177226_a((PropertyDirection) prop, EnumFacing.UP), 3);
					}
				}
			} catch (Exception e) {

			}
		} else if ((new Object() {
					public EnumFacing getEnumFacing(BlockPos pos) {
						try {
							IBlockState _bs = world.func_180495_p(pos);
							for (IProperty<?> prop : _bs.func_177228_b().keySet()) {
								if (prop.func_177701_a().equals("facing"))
									return (EnumFacing) _bs.func_177229_b((PropertyDirection) prop);
							}
						} catch (Exception ignored) {
						}
						return EnumFacing.NORTH;
					}
				}.getEnumFacing(new BlockPos((int) x, (int) y, (int) z)) == EnumFacing.NORTH)) {
			// The NORTH case also catches any block whose facing could not be read, through the
			// helper's fallback.
			world.func_180501_a(new BlockPos((int) (x), (int) (y), (int) (z)), BlockFluorescentLampShattered.block.func_176223_P(), 3);
			try {
				{
					IBlockState _bs = world.func_180495_p(new BlockPos((int) (x), (int) (y), (int) (z)));
					for (IProperty<?> prop : _bs.func_177228_b().keySet()) {
						if (prop.func_177701_a().equals("facing"))
							world.func_180501_a(new BlockPos((int) (x), (int) (y), (int) (z)), _bs.func_177226_a((PropertyDirection) prop, EnumFacing.NORTH), 3);
					}
				}
			} catch (Exception e) {

			}
		} else if ((new Object() {
					public EnumFacing getEnumFacing(BlockPos pos) {
						try {
							IBlockState _bs = world.func_180495_p(pos);
							for (IProperty<?> prop : _bs.func_177228_b().keySet()) {
								if (prop.func_177701_a().equals("facing"))
									return (EnumFacing) _bs.func_177229_b((PropertyDirection) prop);
							}
						} catch (Exception ignored) {
						}
						return EnumFacing.NORTH;
					}
				}.getEnumFacing(new BlockPos((int) x, (int) y, (int) z)) == EnumFacing.SOUTH)) {
			// SOUTH is carried over in the same way.
			world.func_180501_a(new BlockPos((int) (x), (int) (y), (int) (z)), BlockFluorescentLampShattered.block.func_176223_P(), 3);
			try {
				{
					IBlockState _bs = world.func_180495_p(new BlockPos((int) (x), (int) (y), (int) (z)));
					for (IProperty<?> prop : _bs.func_177228_b().keySet()) {
						if (prop.func_177701_a().equals("facing"))
							world.func_180501_a(new BlockPos((int) (x), (int) (y), (int) (z)), _bs.func_177226_a((PropertyDirection) prop, EnumFacing.SOUTH), 3);
					}
				}
			} catch (Exception e) {

			}
		} else if ((new Object() {
					public EnumFacing getEnumFacing(BlockPos pos) {
						try {
							IBlockState _bs = world.func_180495_p(pos);
							for (IProperty<?> prop : _bs.func_177228_b().keySet()) {
								if (prop.func_177701_a().equals("facing"))
									return (EnumFacing) _bs.func_177229_b((PropertyDirection) prop);
							}
						} catch (Exception ignored) {
						}
						return EnumFacing.NORTH;
					}
				}.getEnumFacing(new BlockPos((int) x, (int) y, (int) z)) == EnumFacing.WEST)) {
			// WEST is carried over in the same way.
			world.func_180501_a(new BlockPos((int) (x), (int) (y), (int) (z)), BlockFluorescentLampShattered.block.func_176223_P(), 3);
			try {
				{
					IBlockState _bs = world.func_180495_p(new BlockPos((int) (x), (int) (y), (int) (z)));
					for (IProperty<?> prop : _bs.func_177228_b().keySet()) {
						if (prop.func_177701_a().equals("facing"))
							world.func_180501_a(new BlockPos((int) (x), (int) (y), (int) (z)), _bs.func_177226_a((PropertyDirection) prop, EnumFacing.WEST), 3);
					}
				}
			} catch (Exception e) {

			}
		} else {
			// This is reached only for EAST. The helper never returns null, and the five tests
			// above cover every other direction.
			world.func_180501_a(new BlockPos((int) (x), (int) (y), (int) (z)), BlockFluorescentLampShattered.block.func_176223_P(), 3);
			try {
				{
					IBlockState _bs = world.func_180495_p(new BlockPos((int) (x), (int) (y), (int) (z)));
					for (IProperty<?> prop : _bs.func_177228_b().keySet()) {
						if (prop.func_177701_a().equals("facing"))
							world.func_180501_a(new BlockPos((int) (x), (int) (y), (int) (z)), _bs.func_177226_a((PropertyDirection) prop, EnumFacing.EAST), 3);
					}
				}
			} catch (Exception e) {

			}
		}
	}
}
