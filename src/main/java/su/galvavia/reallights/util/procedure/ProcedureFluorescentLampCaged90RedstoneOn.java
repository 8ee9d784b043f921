/*
 * Plays a quiet switch-on sound at a block position and replaces the block there with the lit
 * caged lamp, keeping the direction it faced. The caller supplies the coordinates and the world
 * through a dependency map, and the call does nothing if any of them is missing. A chain of tests
 * reads the old block's "facing" value, and the chosen branch places the new block's default
 * state, then writes that same facing onto it. Reading before writing is what lets the direction
 * survive the swap, since the new block always starts from its default facing.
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
import su.galvavia.reallights.block.BlockFluorescentLampCagedOn90;

@ElementsRealLightsMod.ModElement.Tag
public class ProcedureFluorescentLampCaged90RedstoneOn extends ElementsRealLightsMod.ModElement {
    /**
     * Passes the mod instance and the number 25 to the ModElement base. executeProcedure is static
     * and does not touch this instance.
     */
    public ProcedureFluorescentLampCaged90RedstoneOn(ElementsRealLightsMod instance) {
        super(instance, 25);
    }
    /**
     * Expects "x", "y" and "z" as boxed Integers and "world" as a World. A coordinate stored as
     * any other number type makes the int cast below throw.
     */
    public static void executeProcedure(Map<String, Object> dependencies) {
        // The checks run in a fixed order and stop at the first null entry. So a map missing both
        // "y" and "world" logs only the "y" message, then returns with the world untouched.
        if(dependencies.get("x") == null) {
            System.err.println("Failed to load dependency x for procedure FluorescentLampCagedRedstoneOn!");
            return;
        }
        if(dependencies.get("y") == null) {
            System.err.println("Failed to load dependency y for procedure FluorescentLampCagedRedstoneOn!");
            return;
        }
        if(dependencies.get("z") == null) {
            System.err.println("Failed to load dependency z for procedure FluorescentLampCagedRedstoneOn!");
            return;
        }
        if(dependencies.get("world") == null) {
            System.err.println("Failed to load dependency world for procedure FluorescentLampCagedRedstoneOn!");
            return;
        }
        // The casts unbox the coordinates. Every BlockPos built below comes from these same three
        // ints.
        int x = (int)dependencies.get("x");
        int y = (int)dependencies.get("y");
        int z = (int)dependencies.get("z");
        World world = (World)dependencies.get("world");
        // Plays at the block's corner coordinates with volume 0.1 and pitch 1, so it is much
        // quieter than a volume of 1. Because the player argument is null, no nearby player is
        // left out.
        world.func_184148_a((EntityPlayer)null, (double)x, (double)y, (double)z,
                (net.minecraft.util.SoundEvent) net.minecraft.util.SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("real_lights:fluorescent_lamp_turn_on")),
                net.minecraft.util.SoundCategory.BLOCKS, (float)0.1, (float)1);
        // Looks for a property whose name is "facing" and returns its value. If the block has
        // none, or the lookup throws, the result is NORTH. For example, an unrelated block with no
        // direction property would be treated as NORTH.
        if ((new Object() {
            public EnumFacing getEnumFacing(BlockPos pos) {
                try {
                    IBlockState _bs = world.func_180495_p(pos);
                    for (IProperty<?> prop : _bs.func_177228_b().keySet())
                        if (prop.func_177701_a().equals("facing"))
                            return (EnumFacing) _bs.func_177229_b((PropertyDirection) prop);
                } catch (Exception ignored) {}
                // This fallback sends a block without a readable facing into the NORTH branch.
                // There the new lamp is given NORTH.
                return EnumFacing.NORTH;
            }
        }.getEnumFacing(new BlockPos((int) x, (int) y, (int) z)) == EnumFacing.DOWN)) {
            // The new block goes in first, with flag 3 so that neighbours are updated and clients
            // are told. Its default facing is then overwritten just after.
            world.func_180501_a(new BlockPos((int) (x), (int) (y), (int) (z)), BlockFluorescentLampCagedOn90.block.func_176223_P(), 3);
            // The state is read back so that the facing property belongs to the newly placed
            // block. The old block's properties could not be applied to it.
            try {
                {
                    IBlockState _bs = world.func_180495_p(new BlockPos((int) (x), (int) (y), (int) (z)));
                    for (IProperty<?> prop : _bs.func_177228_b().keySet()) {
                        // The write happens inside the property loop, but _bs stays the state read
                        // before the loop. Only the property named "facing" causes a write. If the
                        // new block lacks one, no write happens and its default direction remains.
                        if (prop.func_177701_a().equals("facing"))
                            world.func_180501_a(new BlockPos((int) (x), (int) (y), (int) (z)), _bs.func_177226_a((PropertyDirection) prop, EnumFacing.DOWN), 3);
                    }
                }
            } catch (Exception e){

            }
        } else if ((new Object() {
            // Each test builds its own helper and reads the block again. Since nothing has changed
            // yet, all of these reads see the same state as the first test.
            public EnumFacing getEnumFacing(BlockPos pos) {
                try {
                    IBlockState _bs = world.func_180495_p(pos);
                    for (IProperty<?> prop : _bs.func_177228_b().keySet())
                        if (prop.func_177701_a().equals("facing"))
                            return (EnumFacing) _bs.func_177229_b((PropertyDirection) prop);
                } catch (Exception ignored) {}
                return EnumFacing.NORTH;
            }
        }.getEnumFacing(new BlockPos((int) x, (int) y, (int) z)) == EnumFacing.UP)) {
            // UP is carried over with the same two writes.
            world.func_180501_a(new BlockPos((int) (x), (int) (y), (int) (z)), BlockFluorescentLampCagedOn90.block.func_176223_P(), 3);
            try {
                {
                    IBlockState _bs = world.func_180495_p(new BlockPos((int) (x), (int) (y), (int) (z)));
                    for (IProperty<?> prop : _bs.func_177228_b().keySet()) {
                        if (prop.func_177701_a().equals("facing"))
                            world.func_180501_a(new BlockPos((int) (x), (int) (y), (int) (z)), _bs.func_177226_a((PropertyDirection) prop, EnumFacing.UP), 3);
                    }
                }
            } catch (Exception e){

            }
        } else if ((new Object() {
            // NORTH covers both a real NORTH facing and the helper's fallback for unreadable
            // blocks.
            public EnumFacing getEnumFacing(BlockPos pos) {
                try {
                    IBlockState _bs = world.func_180495_p(pos);
                    for (IProperty<?> prop : _bs.func_177228_b().keySet())
                        if (prop.func_177701_a().equals("facing"))
                            return (EnumFacing) _bs.func_177229_b((PropertyDirection) prop);
                } catch (Exception ignored) {}
                return EnumFacing.NORTH;
            }
        }.getEnumFacing(new BlockPos((int) x, (int) y, (int) z)) == EnumFacing.NORTH)) {
            // The new block is placed with its default state here too. The loop below then sets
            // NORTH explicitly rather than trusting the default.
            world.func_180501_a(new BlockPos((int) (x), (int) (y), (int) (z)), BlockFluorescentLampCagedOn90.block.func_176223_P(), 3);
            try {
                {
                    IBlockState _bs = world.func_180495_p(new BlockPos((int) (x), (int) (y), (int) (z)));
                    for (IProperty<?> prop : _bs.func_177228_b().keySet()) {
                        if (prop.func_177701_a().equals("facing"))
                            world.func_180501_a(new BlockPos((int) (x), (int) (y), (int) (z)), _bs.func_177226_a((PropertyDirection) prop, EnumFacing.NORTH), 3);
                    }
                }
            } catch (Exception e){

            }
        } else if ((new Object() {
            public EnumFacing getEnumFacing(BlockPos pos) {
                try {
                    IBlockState _bs = world.func_180495_p(pos);
                    for (IProperty<?> prop : _bs.func_177228_b().keySet())
                        if (prop.func_177701_a().equals("facing"))
                            return (EnumFacing) _bs.func_177229_b((PropertyDirection) prop);
                } catch (Exception ignored) {}
                return EnumFacing.NORTH;
            }
        }.getEnumFacing(new BlockPos((int) x, (int) y, (int) z)) == EnumFacing.SOUTH)) {
            // SOUTH is carried over in the same way.
            world.func_180501_a(new BlockPos((int) (x), (int) (y), (int) (z)), BlockFluorescentLampCagedOn90.block.func_176223_P(), 3);
            try {
                {
                    IBlockState _bs = world.func_180495_p(new BlockPos((int) (x), (int) (y), (int) (z)));
                    for (IProperty<?> prop : _bs.func_177228_b().keySet()) {
                        if (prop.func_177701_a().equals("facing"))
                            world.func_180501_a(new BlockPos((int) (x), (int) (y), (int) (z)), _bs.func_177226_a((PropertyDirection) prop, EnumFacing.SOUTH), 3);
                    }
                }
            } catch (Exception e){

            }
        } else if ((new Object() {
            public EnumFacing getEnumFacing(BlockPos pos) {
                try {
                    IBlockState _bs = world.func_180495_p(pos);
                    for (IProperty<?> prop : _bs.func_177228_b().keySet())
                        if (prop.func_177701_a().equals("facing"))
                            return (EnumFacing) _bs.func_177229_b((PropertyDirection) prop);
                } catch (Exception ignored) {}
                return EnumFacing.NORTH;
            }
        }.getEnumFacing(new BlockPos((int) x, (int) y, (int) z)) == EnumFacing.WEST)) {
            // WEST is carried over in the same way.
            world.func_180501_a(new BlockPos((int) (x), (int) (y), (int) (z)), BlockFluorescentLampCagedOn90.block.func_176223_P(), 3);
            try {
                {
                    IBlockState _bs = world.func_180495_p(new BlockPos((int) (x), (int) (y), (int) (z)));
                    for (IProperty<?> prop : _bs.func_177228_b().keySet()) {
                        if (prop.func_177701_a().equals("facing"))
                            world.func_180501_a(new BlockPos((int) (x), (int) (y), (int) (z)), _bs.func_177226_a((PropertyDirection) prop, EnumFacing.WEST), 3);
                    }
                }
            } catch (Exception e){

            }
        } else {
            // Only EAST reaches this else. The helper's results are limited to the six directions,
            // and the five tests above already handle the other five.
            world.func_180501_a(new BlockPos((int) (x), (int) (y), (int) (z)), BlockFluorescentLampCagedOn90.block.func_176223_P(), 3);
            // As in every branch, any exception from reading or writing the new state is caught
            // and dropped. The lamp then stays in place with its default facing.
            try {
                {
                    IBlockState _bs = world.func_180495_p(new BlockPos((int) (x), (int) (y), (int) (z)));
                    for (IProperty<?> prop : _bs.func_177228_b().keySet()) {
                        if (prop.func_177701_a().equals("facing"))
                            world.func_180501_a(new BlockPos((int) (x), (int) (y), (int) (z)), _bs.func_177226_a((PropertyDirection) prop, EnumFacing.EAST), 3);

                    }
                }
            } catch (Exception e){

            }
        }
    }
}
