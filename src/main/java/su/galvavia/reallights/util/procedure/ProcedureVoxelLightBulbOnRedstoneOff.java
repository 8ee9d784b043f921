/*
 * Replaces the block at a given position with the default state of BlockVoxelLightBulb and copies
 * over the facing the previous block had. executeProcedure pulls x, y, z and world from the
 * dependency map and gives up with an error line if any is null. An anonymous helper, rebuilt for
 * each test, reads the current facing by scanning the state's properties for one named facing,
 * defaulting to NORTH. The matching branch then writes the new block and, in a second update, its
 * facing. No fields are used, so calls share nothing beyond the world.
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
import su.galvavia.reallights.block.BlockVoxelLightBulb;

@ElementsRealLightsMod.ModElement.Tag
public class ProcedureVoxelLightBulbOnRedstoneOff extends ElementsRealLightsMod.ModElement {

    /**
     * Forwards the mod instance and the number 14 to the ModElement constructor. The procedure
     * itself is static and needs nothing from the instance.
     */
    public ProcedureVoxelLightBulbOnRedstoneOff(ElementsRealLightsMod instance) {
        super(instance, 14);
    }

    /**
     * The four keys are checked in the order x, y, z, world, and the first missing one prints a
     * message to standard error and returns before the world is touched. The coordinates must be
     * boxed Integers: any other numeric type makes the int cast throw ClassCastException, which is
     * not caught here.
     */
    public static void executeProcedure(Map<String, Object> dependencies) {
        if (dependencies.get("x") == null) {
            System.err.println("Failed to load dependency x for procedure VoxelLightBulbOnRedstoneOff!");
            return;
        }
        if (dependencies.get("y") == null) {
            System.err.println("Failed to load dependency y for procedure VoxelLightBulbOnRedstoneOff!");
            return;
        }
        if (dependencies.get("z") == null) {
            System.err.println("Failed to load dependency z for procedure VoxelLightBulbOnRedstoneOff!");
            return;
        }
        if (dependencies.get("world") == null) {
            System.err.println("Failed to load dependency world for procedure VoxelLightBulbOnRedstoneOff!");
            return;
        }
        int x = (int) dependencies.get("x");
        int y = (int) dependencies.get("y");
        int z = (int) dependencies.get("z");
        World world = (World) dependencies.get("world");
        // All six branches run the same write pair and differ only in the facing they test and
        // then set. Since the world is not changed between the repeated reads, the first matching
        // test decides the branch, and EAST is left for the final else.
        if (new Object() {
            // Looks for a property whose name is facing and returns its value cast to EnumFacing.
            // If the block has no such property, or any exception is swallowed by the empty catch,
            // the result is NORTH.
            public EnumFacing getEnumFacing(BlockPos pos) {
                try {
                    IBlockState blockState = world.func_180495_p(pos);
                    for (Object o : blockState.func_177228_b().keySet()) {
                        IProperty<?> prop = (IProperty<?>) o;
                        if (prop.func_177701_a().equals("facing"))
                            return (EnumFacing) blockState.func_177229_b((PropertyDirection) prop);
                    }
                } catch (Exception e) {
                }
                return EnumFacing.NORTH;
            }
        }.getEnumFacing(new BlockPos(x, y, z)) == EnumFacing.DOWN) {
            // Writes the default state first. The facing property to set must come from the new
            // block's own state, which exists only after this write.
            world.func_180501_a(new BlockPos(x, y, z), BlockVoxelLightBulb.block.func_176223_P(), 3);
            try {
                IBlockState blockState = world.func_180495_p(new BlockPos(x, y, z));
                // Reads back the state just placed and scans its properties by name. There is no
                // break, so each property named facing triggers a write, and a block lacking one
                // keeps its default facing.
                for (Object o : blockState.func_177228_b().keySet()) {
                    IProperty<?> prop = (IProperty<?>) o;
                    // Produces the state with facing DOWN and writes it at the same position.
                    // Should the cast or write fail, the catch keeps the default-state block.
                    if (prop.func_177701_a().equals("facing"))
                        world.func_180501_a(new BlockPos(x, y, z),
                                blockState.func_177226_a((PropertyDirection) prop, EnumFacing.DOWN), 3);
                }
            } catch (Exception e) {
            }
        } else if (new Object() {
            public EnumFacing getEnumFacing(BlockPos pos) {
                try {
                    IBlockState blockState = world.func_180495_p(pos);
                    for (Object o : blockState.func_177228_b().keySet()) {
                        IProperty<?> prop = (IProperty<?>) o;
                        if (prop.func_177701_a().equals("facing"))
                            return (EnumFacing) blockState.func_177229_b((PropertyDirection) prop);
                    }
                } catch (Exception e) {
                }
                return EnumFacing.NORTH;
            }
        }.getEnumFacing(new BlockPos(x, y, z)) == EnumFacing.UP) {
            // For example, a block facing UP does not match DOWN, is caught here, and ends up as a
            // BlockVoxelLightBulb facing UP.
            world.func_180501_a(new BlockPos(x, y, z), BlockVoxelLightBulb.block.func_176223_P(), 3);
            try {
                IBlockState blockState = world.func_180495_p(new BlockPos(x, y, z));
                for (Object o : blockState.func_177228_b().keySet()) {
                    IProperty<?> prop = (IProperty<?>) o;
                    if (prop.func_177701_a().equals("facing"))
                        world.func_180501_a(new BlockPos(x, y, z),
                                blockState.func_177226_a((PropertyDirection) prop, EnumFacing.UP), 3);
                }
            } catch (Exception e) {
            }
        } else if (new Object() {
            public EnumFacing getEnumFacing(BlockPos pos) {
                try {
                    IBlockState blockState = world.func_180495_p(pos);
                    for (Object o : blockState.func_177228_b().keySet()) {
                        IProperty<?> prop = (IProperty<?>) o;
                        if (prop.func_177701_a().equals("facing"))
                            return (EnumFacing) blockState.func_177229_b((PropertyDirection) prop);
                    }
                } catch (Exception e) {
                }
                return EnumFacing.NORTH;
            }
        }.getEnumFacing(new BlockPos(x, y, z)) == EnumFacing.NORTH) {
            // Besides real NORTH facings, this branch takes blocks without a facing property and
            // reads that failed, since both come back as NORTH. All of them end up facing NORTH.
            world.func_180501_a(new BlockPos(x, y, z), BlockVoxelLightBulb.block.func_176223_P(), 3);
            try {
                IBlockState blockState = world.func_180495_p(new BlockPos(x, y, z));
                for (Object o : blockState.func_177228_b().keySet()) {
                    IProperty<?> prop = (IProperty<?>) o;
                    if (prop.func_177701_a().equals("facing"))
                        world.func_180501_a(new BlockPos(x, y, z),
                                blockState.func_177226_a((PropertyDirection) prop, EnumFacing.NORTH), 3);
                }
            } catch (Exception e) {
            }
        } else if (new Object() {
            public EnumFacing getEnumFacing(BlockPos pos) {
                try {
                    IBlockState blockState = world.func_180495_p(pos);
                    for (Object o : blockState.func_177228_b().keySet()) {
                        IProperty<?> prop = (IProperty<?>) o;
                        if (prop.func_177701_a().equals("facing"))
                            return (EnumFacing) blockState.func_177229_b((PropertyDirection) prop);
                    }
                } catch (Exception e) {
                }
                return EnumFacing.NORTH;
            }
        }.getEnumFacing(new BlockPos(x, y, z)) == EnumFacing.SOUTH) {
            // A SOUTH facing is carried over the same way: default state first, then the facing.
            world.func_180501_a(new BlockPos(x, y, z), BlockVoxelLightBulb.block.func_176223_P(), 3);
            try {
                IBlockState blockState = world.func_180495_p(new BlockPos(x, y, z));
                for (Object o : blockState.func_177228_b().keySet()) {
                    IProperty<?> prop = (IProperty<?>) o;
                    if (prop.func_177701_a().equals("facing"))
                        world.func_180501_a(new BlockPos(x, y, z),
                                blockState.func_177226_a((PropertyDirection) prop, EnumFacing.SOUTH), 3);
                }
            } catch (Exception e) {
            }
        } else if (new Object() {
            public EnumFacing getEnumFacing(BlockPos pos) {
                try {
                    IBlockState blockState = world.func_180495_p(pos);
                    for (Object o : blockState.func_177228_b().keySet()) {
                        IProperty<?> prop = (IProperty<?>) o;
                        if (prop.func_177701_a().equals("facing"))
                            return (EnumFacing) blockState.func_177229_b((PropertyDirection) prop);
                    }
                } catch (Exception e) {
                }
                return EnumFacing.NORTH;
            }
        }.getEnumFacing(new BlockPos(x, y, z)) == EnumFacing.WEST) {
            // Taken for WEST after the DOWN, UP, NORTH and SOUTH tests have all failed.
            world.func_180501_a(new BlockPos(x, y, z), BlockVoxelLightBulb.block.func_176223_P(), 3);
            try {
                IBlockState blockState = world.func_180495_p(new BlockPos(x, y, z));
                for (Object o : blockState.func_177228_b().keySet()) {
                    IProperty<?> prop = (IProperty<?>) o;
                    if (prop.func_177701_a().equals("facing"))
                        world.func_180501_a(new BlockPos(x, y, z),
                                blockState.func_177226_a((PropertyDirection) prop, EnumFacing.WEST), 3);
                }
            } catch (Exception e) {
            }
        } else {
            // Only EAST remains at this point, so the new block is turned to face EAST without
            // another read of the old facing.
            world.func_180501_a(new BlockPos(x, y, z), BlockVoxelLightBulb.block.func_176223_P(), 3);
            try {
                IBlockState blockState = world.func_180495_p(new BlockPos(x, y, z));
                for (Object o : blockState.func_177228_b().keySet()) {
                    IProperty<?> prop = (IProperty<?>) o;
                    if (prop.func_177701_a().equals("facing"))
                        world.func_180501_a(new BlockPos(x, y, z),
                                blockState.func_177226_a((PropertyDirection) prop, EnumFacing.EAST), 3);
                }
            } catch (Exception e) {
            }
        }
    }
}
