/*
 * Replaces the block at x, y, z with the default state of BlockCagedLightBulb and keeps the
 * direction the old block faced. executeProcedure takes its inputs from a dependency map and
 * returns early, printing to standard error, if x, y, z or world is missing. Each branch asks an
 * inline helper for the old block's "facing" value, writes the new block, rereads its state and
 * sets the same facing on it. A block with no facing property, or one whose read throws, counts as
 * NORTH. Any direction outside the five tested ones ends up EAST.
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
import su.galvavia.reallights.block.BlockCagedLightBulb;

@ElementsRealLightsMod.ModElement.Tag
public class ProcedureCagedLightBulbOnRedstoneOff extends ElementsRealLightsMod.ModElement {
    public ProcedureCagedLightBulbOnRedstoneOff(ElementsRealLightsMod instance) {
        super(instance, 10);
    }

    /**
     * x, y and z must be boxed Integer values and world must be a World. The casts below throw
     * ClassCastException on other types, and nothing here catches it.
     */
    public static void executeProcedure(Map<String, Object> dependencies) {
        // The checks run in the order x, y, z, world, and only the first missing key is reported
        // before returning. Nothing in the world changes on that path.
        if(dependencies.get("x") == null) {
            System.err.println("Failed to load dependency x for procedure IncandescentLampOnRedstoneOff!");
            return;
        }

        if(dependencies.get("y") == null) {
            System.err.println("Failed to load dependency y for procedure IncandescentLampOnRedstoneOff!");
            return;
        }

        if(dependencies.get("z") == null) {
            System.err.println("Failed to load dependency z for procedure IncandescentLampOnRedstoneOff!");
            return;
        }

        if(dependencies.get("world") == null) {
            System.err.println("Failed to load dependency world for procedure IncandescentLampOnRedstoneOff!");
            return;
        }

        // Unboxing happens only after the null checks above, so a missing key never reaches a
        // cast.
        int x = (int) dependencies.get("x");
        int y = (int) dependencies.get("y");
        int z = (int) dependencies.get("z");
        World world = (World) dependencies.get("world");

        // The helper scans the current state's properties for one named "facing" and returns its
        // value. Each test in the chain rebuilds the helper and rereads the world. They all agree
        // because nothing is written until a branch is taken.
        if (new Object() {
            public EnumFacing getEnumFacing(BlockPos pos) {
                try {
                    IBlockState _bs = world.func_180495_p(pos);
                    for(IProperty<?> prop : _bs.func_177228_b().keySet()) {
                        if(prop.func_177701_a().equals("facing")) {
                            return (EnumFacing) _bs.func_177229_b((PropertyDirection) prop);
                        }
                    }
                } catch (Exception e) {}

                // This is the fallback when no property is named "facing" or the read throws, so
                // such a block is handled by the NORTH branch below.
                return EnumFacing.NORTH;
            }
        }.getEnumFacing(new BlockPos(x, y, z)) == EnumFacing.DOWN) {
            // The new block goes in first with its default facing. Its state is then reread, so
            // the facing property set next belongs to the new block and not the old one.
            world.func_180501_a(new BlockPos(x, y, z), BlockCagedLightBulb.block.func_176223_P(), 3);

            try {
                IBlockState _bs = world.func_180495_p(new BlockPos(x, y, z));
                for(IProperty<?> prop : _bs.func_177228_b().keySet()) {
                    if(prop.func_177701_a().equals("facing")) {
                        // Only the first property named "facing" is changed, because break ends
                        // the scan. If setting it throws, the exception is swallowed and the bulb
                        // keeps its default facing.
                        world.func_180501_a(new BlockPos(x, y, z), _bs.func_177226_a((PropertyDirection) prop, EnumFacing.DOWN), 3);
                        break;
                    }
                }
            } catch (Exception e) {}

        } else if (new Object() {
            public EnumFacing getEnumFacing(BlockPos pos) {
                try {
                    IBlockState _bs = world.func_180495_p(pos);
                    for(IProperty<?> prop : _bs.func_177228_b().keySet()) {
                        if(prop.func_177701_a().equals("facing")) {
                            return (EnumFacing) _bs.func_177229_b((PropertyDirection) prop);
                        }
                    }
                } catch (Exception e) {}

                return EnumFacing.NORTH;
            }
        }.getEnumFacing(new BlockPos(x, y, z)) == EnumFacing.UP) {
            // Example: an old block facing UP fails the DOWN test and matches here. The bulb is
            // written and then turned UP, so it ends facing the way the old block did.
            world.func_180501_a(new BlockPos(x, y, z), BlockCagedLightBulb.block.func_176223_P(), 3);

            try {
                IBlockState _bs = world.func_180495_p(new BlockPos(x, y, z));
                for(IProperty<?> prop : _bs.func_177228_b().keySet()) {
                    if(prop.func_177701_a().equals("facing")) {
                        world.func_180501_a(new BlockPos(x, y, z), _bs.func_177226_a((PropertyDirection) prop, EnumFacing.UP), 3);
                        break;
                    }
                }
            } catch (Exception e) {}

        } else if (new Object() {
            public EnumFacing getEnumFacing(BlockPos pos) {
                try {
                    IBlockState _bs = world.func_180495_p(pos);
                    for(IProperty<?> prop : _bs.func_177228_b().keySet()) {
                        if(prop.func_177701_a().equals("facing")) {
                            return (EnumFacing) _bs.func_177229_b((PropertyDirection) prop);
                        }
                    }
                } catch (Exception e) {}

                return EnumFacing.NORTH;
            }
        }.getEnumFacing(new BlockPos(x, y, z)) == EnumFacing.NORTH) {
            // This branch is also reached when the old block had no facing property or the read
            // failed, so such blocks become a bulb facing NORTH.
            world.func_180501_a(new BlockPos(x, y, z), BlockCagedLightBulb.block.func_176223_P(), 3);

            try {
                IBlockState _bs = world.func_180495_p(new BlockPos(x, y, z));
                for(IProperty<?> prop : _bs.func_177228_b().keySet()) {
                    if(prop.func_177701_a().equals("facing")) {
                        world.func_180501_a(new BlockPos(x, y, z), _bs.func_177226_a((PropertyDirection) prop, EnumFacing.NORTH), 3);
                        break;
                    }
                }
            } catch (Exception e) {}

        } else if (new Object() {
            public EnumFacing getEnumFacing(BlockPos pos) {
                try {
                    IBlockState _bs = world.func_180495_p(pos);
                    for(IProperty<?> prop : _bs.func_177228_b().keySet()) {
                        if(prop.func_177701_a().equals("facing")) {
                            return (EnumFacing) _bs.func_177229_b((PropertyDirection) prop);
                        }
                    }
                } catch (Exception e) {}

                return EnumFacing.NORTH;
            }
        }.getEnumFacing(new BlockPos(x, y, z)) == EnumFacing.SOUTH) {
            // Same two-step write as above: the default bulb goes in first, then its own facing
            // property is set to SOUTH.
            world.func_180501_a(new BlockPos(x, y, z), BlockCagedLightBulb.block.func_176223_P(), 3);

            try {
                IBlockState _bs = world.func_180495_p(new BlockPos(x, y, z));
                for(IProperty<?> prop : _bs.func_177228_b().keySet()) {
                    if(prop.func_177701_a().equals("facing")) {
                        world.func_180501_a(new BlockPos(x, y, z), _bs.func_177226_a((PropertyDirection) prop, EnumFacing.SOUTH), 3);
                        break;
                    }
                }
            } catch (Exception e) {}

        } else if (new Object() {
            public EnumFacing getEnumFacing(BlockPos pos) {
                try {
                    IBlockState _bs = world.func_180495_p(pos);
                    for(IProperty<?> prop : _bs.func_177228_b().keySet()) {
                        if(prop.func_177701_a().equals("facing")) {
                            return (EnumFacing) _bs.func_177229_b((PropertyDirection) prop);
                        }
                    }
                } catch (Exception e) {}

                return EnumFacing.NORTH;
            }
        }.getEnumFacing(new BlockPos(x, y, z)) == EnumFacing.WEST) {
            // A WEST-facing old block is handled the same way: the default bulb is written, then
            // turned WEST.
            world.func_180501_a(new BlockPos(x, y, z), BlockCagedLightBulb.block.func_176223_P(), 3);

            try {
                IBlockState _bs = world.func_180495_p(new BlockPos(x, y, z));
                for(IProperty<?> prop : _bs.func_177228_b().keySet()) {
                    if(prop.func_177701_a().equals("facing")) {
                        world.func_180501_a(new BlockPos(x, y, z), _bs.func_177226_a((PropertyDirection) prop, EnumFacing.WEST), 3);
                        break;
                    }
                }
            } catch (Exception e) {}

        } else {
            // Reached for any direction the five tests above miss, which among the six facings is
            // EAST, so the bulb is set to EAST.
            world.func_180501_a(new BlockPos(x, y, z), BlockCagedLightBulb.block.func_176223_P(), 3);

            try {
                IBlockState _bs = world.func_180495_p(new BlockPos(x, y, z));
                for(IProperty<?> prop : _bs.func_177228_b().keySet()) {
                    if(prop.func_177701_a().equals("facing")) {
                        world.func_180501_a(new BlockPos(x, y, z), _bs.func_177226_a((PropertyDirection) prop, EnumFacing.EAST), 3);
                        break;
                    }
                }
            } catch (Exception e) {}

        }
    }
}
