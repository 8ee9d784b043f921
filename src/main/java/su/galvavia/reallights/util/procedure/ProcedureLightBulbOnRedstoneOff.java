/*
 * Replaces the block at a given position with BlockLightBulb.block while carrying over the old
 * block's direction. The x, y, z and world entries arrive in a map and are checked first. An
 * inline helper then reads the old "facing" value, and a chain of comparisons picks one of six
 * branches. Each branch places the new block and afterwards writes the matched direction into its
 * "facing" property. All reads of the old direction happen before the block is replaced.
 */
package su.galvavia.reallights.util.procedure;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import su.galvavia.reallights.ElementsRealLightsMod;
import su.galvavia.reallights.block.BlockLightBulb;

/**
 * Subclasses ModElement and carries its Tag annotation. It has no fields, and executeProcedure is
 * static, so an instance is not needed to run it.
 */
@ElementsRealLightsMod.ModElement.Tag
public class ProcedureLightBulbOnRedstoneOff extends ElementsRealLightsMod.ModElement {
    public ProcedureLightBulbOnRedstoneOff(ElementsRealLightsMod instance) {
        super(instance, 14);
    }

    /**
     * Needs Integer "x", "y", "z" and a World under "world"; when any is absent, the world is left
     * untouched.
     */
    public static void executeProcedure(java.util.Map<String, Object> dependencies) {
        // Only the first absent or null entry, in the order x, y, z, world, is printed to standard
        // error before returning. The null checks also stop the int unboxing below from throwing
        // NullPointerException.
        if (dependencies.get("x") == null) {
            System.err.println("Failed to load dependency x for procedure LightBulbOnRedstoneOff!");
            return;
        }
        if (dependencies.get("y") == null) {
            System.err.println("Failed to load dependency y for procedure LightBulbOnRedstoneOff!");
            return;
        }
        if (dependencies.get("z") == null) {
            System.err.println("Failed to load dependency z for procedure LightBulbOnRedstoneOff!");
            return;
        }
        if (dependencies.get("world") == null) {
            System.err.println("Failed to load dependency world for procedure LightBulbOnRedstoneOff!");
            return;
        }
        // The int cast unboxes via Integer, so a number stored as any other boxed type throws
        // ClassCastException.
        int x = (int) dependencies.get("x");
        int y = (int) dependencies.get("y");
        int z = (int) dependencies.get("z");
        World world = (World) dependencies.get("world");
        // Each helper looks up the IBlockState at the position, scans its property keys for the
        // name "facing" and returns that value. It yields NORTH when the property is absent, is
        // not a PropertyDirection, or the lookup throws.
        if (new Object() {
            public EnumFacing getEnumFacing(BlockPos pos) {
                try {
                    IBlockState _bs = world.func_180495_p(pos);
                    for (IProperty<?> prop : _bs.func_177228_b().keySet()) {
                        if (prop.func_177701_a().equals("facing"))
                            return (EnumFacing) _bs.func_177229_b((PropertyDirection) prop);
                    }
                } catch (Exception e) {
                }
                // Because of this default, an old block with no "facing" property goes to the
                // NORTH branch and the bulb is given facing NORTH.
                return EnumFacing.NORTH;
            }
        }.getEnumFacing(new BlockPos((int) x, (int) y, (int) z)) == EnumFacing.DOWN) {
            // First write: the state obtained from BlockLightBulb.block, which does not take the
            // old direction, so a second write follows.
            world.func_180501_a(new BlockPos((int) x, (int) y, (int) z), BlockLightBulb.block.func_176223_P(), 3);
            try {
                // Re-reads the position after placement and applies the matched direction to its
                // "facing" property. If the placed block has no "facing", only the first write
                // remains. Any exception is swallowed silently.
                IBlockState _bs = world.func_180495_p(new BlockPos((int) x, (int) y, (int) z));
                for (IProperty<?> prop : _bs.func_177228_b().keySet()) {
                    if (prop.func_177701_a().equals("facing"))
                        world.func_180501_a(new BlockPos((int) x, (int) y, (int) z),
                                _bs.func_177226_a((PropertyDirection) prop, EnumFacing.DOWN), 3);
                }
            } catch (Exception e) {
            }
        } else if (new Object() {
            public EnumFacing getEnumFacing(BlockPos pos) {
                try {
                    IBlockState _bs = world.func_180495_p(pos);
                    for (IProperty<?> prop : _bs.func_177228_b().keySet()) {
                        if (prop.func_177701_a().equals("facing"))
                            return (EnumFacing) _bs.func_177229_b((PropertyDirection) prop);
                    }
                } catch (Exception e) {
                }
                return EnumFacing.NORTH;
            }
        }.getEnumFacing(new BlockPos((int) x, (int) y, (int) z)) == EnumFacing.UP) {
            world.func_180501_a(new BlockPos((int) x, (int) y, (int) z), BlockLightBulb.block.func_176223_P(), 3);
            try {
                IBlockState _bs = world.func_180495_p(new BlockPos((int) x, (int) y, (int) z));
                for (IProperty<?> prop : _bs.func_177228_b().keySet()) {
                    if (prop.func_177701_a().equals("facing"))
                        world.func_180501_a(new BlockPos((int) x, (int) y, (int) z),
                                _bs.func_177226_a((PropertyDirection) prop, EnumFacing.UP), 3);
                }
            } catch (Exception e) {
            }
        } else if (new Object() {
            public EnumFacing getEnumFacing(BlockPos pos) {
                try {
                    IBlockState _bs = world.func_180495_p(pos);
                    for (IProperty<?> prop : _bs.func_177228_b().keySet()) {
                        if (prop.func_177701_a().equals("facing"))
                            return (EnumFacing) _bs.func_177229_b((PropertyDirection) prop);
                    }
                } catch (Exception e) {
                }
                return EnumFacing.NORTH;
            }
        }.getEnumFacing(new BlockPos((int) x, (int) y, (int) z)) == EnumFacing.NORTH) {
            // Reached both for a real NORTH facing and for the helper's NORTH fallback.
            world.func_180501_a(new BlockPos((int) x, (int) y, (int) z), BlockLightBulb.block.func_176223_P(), 3);
            try {
                IBlockState _bs = world.func_180495_p(new BlockPos((int) x, (int) y, (int) z));
                for (IProperty<?> prop : _bs.func_177228_b().keySet()) {
                    if (prop.func_177701_a().equals("facing"))
                        world.func_180501_a(new BlockPos((int) x, (int) y, (int) z),
                                _bs.func_177226_a((PropertyDirection) prop, EnumFacing.NORTH), 3);
                }
            } catch (Exception e) {
            }
        } else if (new Object() {
            public EnumFacing getEnumFacing(BlockPos pos) {
                try {
                    IBlockState _bs = world.func_180495_p(pos);
                    for (IProperty<?> prop : _bs.func_177228_b().keySet()) {
                        if (prop.func_177701_a().equals("facing"))
                            return (EnumFacing) _bs.func_177229_b((PropertyDirection) prop);
                    }
                } catch (Exception e) {
                }
                return EnumFacing.NORTH;
            }
        }.getEnumFacing(new BlockPos((int) x, (int) y, (int) z)) == EnumFacing.SOUTH) {
            world.func_180501_a(new BlockPos((int) x, (int) y, (int) z), BlockLightBulb.block.func_176223_P(), 3);
            try {
                IBlockState _bs = world.func_180495_p(new BlockPos((int) x, (int) y, (int) z));
                for (IProperty<?> prop : _bs.func_177228_b().keySet()) {
                    if (prop.func_177701_a().equals("facing"))
                        world.func_180501_a(new BlockPos((int) x, (int) y, (int) z),
                                _bs.func_177226_a((PropertyDirection) prop, EnumFacing.SOUTH), 3);
                }
            } catch (Exception e) {
            }
        } else if (new Object() {
            public EnumFacing getEnumFacing(BlockPos pos) {
                try {
                    IBlockState _bs = world.func_180495_p(pos);
                    for (IProperty<?> prop : _bs.func_177228_b().keySet()) {
                        if (prop.func_177701_a().equals("facing"))
                            return (EnumFacing) _bs.func_177229_b((PropertyDirection) prop);
                    }
                } catch (Exception e) {
                }
                return EnumFacing.NORTH;
            }
        }.getEnumFacing(new BlockPos((int) x, (int) y, (int) z)) == EnumFacing.WEST) {
            // Example: an old block facing WEST misses DOWN, UP, NORTH and SOUTH, matches here,
            // and the bulb is placed and then turned to WEST.
            world.func_180501_a(new BlockPos((int) x, (int) y, (int) z), BlockLightBulb.block.func_176223_P(), 3);
            try {
                IBlockState _bs = world.func_180495_p(new BlockPos((int) x, (int) y, (int) z));
                for (IProperty<?> prop : _bs.func_177228_b().keySet()) {
                    if (prop.func_177701_a().equals("facing"))
                        world.func_180501_a(new BlockPos((int) x, (int) y, (int) z),
                                _bs.func_177226_a((PropertyDirection) prop, EnumFacing.WEST), 3);
                }
            } catch (Exception e) {
            }
        } else {
            // With the other five EnumFacing values ruled out, only an EAST facing reaches this
            // branch.
            world.func_180501_a(new BlockPos((int) x, (int) y, (int) z), BlockLightBulb.block.func_176223_P(), 3);
            try {
                IBlockState _bs = world.func_180495_p(new BlockPos((int) x, (int) y, (int) z));
                for (IProperty<?> prop : _bs.func_177228_b().keySet()) {
                    if (prop.func_177701_a().equals("facing"))
                        world.func_180501_a(new BlockPos((int) x, (int) y, (int) z),
                                _bs.func_177226_a((PropertyDirection) prop, EnumFacing.EAST), 3);
                }
            } catch (Exception e) {
            }
        }
    }
}
