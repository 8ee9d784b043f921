/*
 * Replaces the block at a given position with BlockFluorescentLamp.block while keeping the
 * direction the previous block faced. The caller passes x, y, z and world in a map.
 * executeProcedure checks these entries, then reads the old block's "facing" property through an
 * inline helper and walks an if/else chain over the EnumFacing values. The chosen branch writes
 * the new block and then writes the same direction into the placed block's "facing" property. For
 * that reason the read must finish before any write.
 */
package su.galvavia.reallights.util.procedure;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import su.galvavia.reallights.ElementsRealLightsMod;
import su.galvavia.reallights.block.BlockFluorescentLamp;

/**
 * Carries the ModElement.Tag annotation and subclasses ModElement but holds no fields of its own;
 * all the work is in the static executeProcedure, which needs no instance.
 */
@ElementsRealLightsMod.ModElement.Tag
public class ProcedureFluorescentLampOnRedstoneOff extends ElementsRealLightsMod.ModElement {
    public ProcedureFluorescentLampOnRedstoneOff(ElementsRealLightsMod instance) {
        super(instance, 3);
    }

    /**
     * Expects Integer values under "x", "y" and "z" and a World under "world"; other keys are
     * ignored. If any of the four is missing, it returns with the world unchanged.
     */
    public static void executeProcedure(java.util.Map<String, Object> dependencies) {
        // Checks run in the order x, y, z, world, and only the first missing key is reported on
        // standard error. A key mapped to null counts as missing, which also keeps the unboxing
        // below from throwing NullPointerException.
        if (dependencies.get("x") == null) {
            System.err.println("Failed to load dependency x for procedure FluorescentLampOnRedstoneOff!");
            return;
        }
        if (dependencies.get("y") == null) {
            System.err.println("Failed to load dependency y for procedure FluorescentLampOnRedstoneOff!");
            return;
        }
        if (dependencies.get("z") == null) {
            System.err.println("Failed to load dependency z for procedure FluorescentLampOnRedstoneOff!");
            return;
        }
        if (dependencies.get("world") == null) {
            System.err.println("Failed to load dependency world for procedure FluorescentLampOnRedstoneOff!");
            return;
        }
        // Casting an Object to int unboxes through Integer, so a value stored as Long or Double
        // throws ClassCastException here instead of being converted.
        int x = (int) dependencies.get("x");
        int y = (int) dependencies.get("y");
        int z = (int) dependencies.get("z");
        World world = (World) dependencies.get("world");
        // Each condition builds a throwaway helper that reads the current IBlockState at the
        // position and returns the value of the first property named "facing". It falls back to
        // NORTH if there is no such property, if the property is not a PropertyDirection, or if
        // anything throws. Every helper that runs does so before any write, so each one sees the
        // old block.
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
                // A block without a "facing" property therefore lands in the NORTH branch, and the
                // new lamp is given facing NORTH.
                return EnumFacing.NORTH;
            }
        }.getEnumFacing(new BlockPos((int) x, (int) y, (int) z)) == EnumFacing.DOWN) {
            // The state taken from BlockFluorescentLamp.block does not carry the old block's
            // direction, so the facing is applied in a second write.
            world.func_180501_a(new BlockPos((int) x, (int) y, (int) z), BlockFluorescentLamp.block.func_176223_P(), 3);
            try {
                // Reads back whatever the world now holds at the position and sets its "facing"
                // property to the matched direction. If that block has no "facing" property,
                // nothing more is written. An exception here is swallowed, and the first write
                // stays in place.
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
            world.func_180501_a(new BlockPos((int) x, (int) y, (int) z), BlockFluorescentLamp.block.func_176223_P(), 3);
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
            // Also taken when the helper fell back to NORTH, for example for an old block without
            // "facing".
            world.func_180501_a(new BlockPos((int) x, (int) y, (int) z), BlockFluorescentLamp.block.func_176223_P(), 3);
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
            world.func_180501_a(new BlockPos((int) x, (int) y, (int) z), BlockFluorescentLamp.block.func_176223_P(), 3);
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
            // Example: an old block facing WEST fails the DOWN, UP, NORTH and SOUTH tests, each of
            // which re-reads the state, then matches here, so the new lamp ends up facing WEST.
            world.func_180501_a(new BlockPos((int) x, (int) y, (int) z), BlockFluorescentLamp.block.func_176223_P(), 3);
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
            // EnumFacing has six values and the five above are excluded, so this branch runs only
            // when the facing read is EAST.
            world.func_180501_a(new BlockPos((int) x, (int) y, (int) z), BlockFluorescentLamp.block.func_176223_P(), 3);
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
