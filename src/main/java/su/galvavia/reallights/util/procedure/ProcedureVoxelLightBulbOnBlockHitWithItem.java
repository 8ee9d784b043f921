/*
 * Swaps the block at a given position for the default state of BlockVoxelLightBulbShattered while
 * keeping the facing the old block had, after a world call that is given the SoundEvent looked up
 * under real_lights:lamp_on_break. executeProcedure reads x, y, z and world from the dependency
 * map, and stops with an error line if any of them is null. It finds the old facing with an
 * anonymous helper that scans the block state's properties for one named facing and falls back to
 * NORTH. It then places the new block and writes that facing into it with a second update. The
 * class keeps no state of its own, so each call touches only the world it is passed.
 */
package su.galvavia.reallights.util.procedure;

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
import su.galvavia.reallights.block.BlockVoxelLightBulbShattered;

@ElementsRealLightsMod.ModElement.Tag
public class ProcedureVoxelLightBulbOnBlockHitWithItem extends ElementsRealLightsMod.ModElement {

    /**
     * Hands the mod instance and the number 27 up to ModElement. Nothing else is set here, because
     * executeProcedure is static and reads no fields.
     */
    public ProcedureVoxelLightBulbOnBlockHitWithItem(ElementsRealLightsMod instance) {
        super(instance, 27);
    }

    /**
     * Expects Integer values under x, y and z and a World under world. The keys are checked in
     * that order, and the first null one prints its name to standard error and ends the call with
     * no sound and no block change. A value of the wrong type is not caught: the int casts unbox
     * only an Integer, so a Long or Double throws ClassCastException out of this method.
     */
    public static void executeProcedure(Map<String, Object> dependencies) {
        if (dependencies.get("x") == null) {
            System.err.println("Failed to load dependency x for procedure VoxelLightBulbBlockHitWithItem!");
            return;
        }
        if (dependencies.get("y") == null) {
            System.err.println("Failed to load dependency y for procedure VoxelLightBulbBlockHitWithItem!");
            return;
        }
        if (dependencies.get("z") == null) {
            System.err.println("Failed to load dependency z for procedure VoxelLightBulbBlockHitWithItem!");
            return;
        }
        if (dependencies.get("world") == null) {
            System.err.println("Failed to load dependency world for procedure VoxelLightBulbBlockHitWithItem!");
            return;
        }
        int x = (int) dependencies.get("x");
        int y = (int) dependencies.get("y");
        int z = (int) dependencies.get("z");
        World world = (World) dependencies.get("world");
        // Passes a null player, the block coordinates, the SoundEvent found under
        // real_lights:lamp_on_break in SoundEvent.field_187505_a, SoundCategory.BLOCKS, and 1 for
        // both floats. This runs before the block is swapped, whatever facing is found.
        world.func_184148_a((EntityPlayer) null, x, y, z, (SoundEvent) SoundEvent.field_187505_a
                        .func_82594_a(new ResourceLocation("real_lights:lamp_on_break")), SoundCategory.BLOCKS, (float) 1,
                (float) 1);
        // Each test in this chain builds a fresh copy of the same helper and reads the block
        // again. Nothing writes to the world between these reads, so at most one test matches. The
        // final else covers EAST, the only one of the six EnumFacing values not tested.
        if (new Object() {
            // Returns the value of the first property named facing in the state at pos. If the
            // block has no such property, or anything on the way throws (for example a facing
            // property that is not a PropertyDirection), it returns NORTH instead.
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
            // The shattered block goes in at its default state first. Its facing property belongs
            // to the new block, so the wanted facing can only be applied after the new state is
            // read back below.
            world.func_180501_a(new BlockPos(x, y, z), BlockVoxelLightBulbShattered.block.func_176223_P(), 3);
            try {
                IBlockState blockState = world.func_180495_p(new BlockPos(x, y, z));
                // The loop does not stop at a match, so every property named facing gets its own
                // write. If the shattered block has no facing property, it simply keeps its
                // default state.
                for (Object o : blockState.func_177228_b().keySet()) {
                    IProperty<?> prop = (IProperty<?>) o;
                    // Builds the state with facing DOWN from the freshly read state and writes it.
                    // If this throws, the empty catch leaves the default-state block in place.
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
            // Example: a bulb whose facing reads UP fails the DOWN test, matches here, and becomes
            // a shattered block that is then turned to face UP.
            world.func_180501_a(new BlockPos(x, y, z), BlockVoxelLightBulbShattered.block.func_176223_P(), 3);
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
            // Also reached by any block that has no facing property, or whose read threw, because
            // the helper reports NORTH for those. Such a block becomes a shattered block facing
            // NORTH.
            world.func_180501_a(new BlockPos(x, y, z), BlockVoxelLightBulbShattered.block.func_176223_P(), 3);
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
            // The same two writes as in the branches above, ending with the shattered block facing
            // SOUTH.
            world.func_180501_a(new BlockPos(x, y, z), BlockVoxelLightBulbShattered.block.func_176223_P(), 3);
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
            // A bulb facing WEST lands here after the four earlier tests fail, and is rebuilt
            // facing WEST.
            world.func_180501_a(new BlockPos(x, y, z), BlockVoxelLightBulbShattered.block.func_176223_P(), 3);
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
            // Reached only when the read facing is EAST, since the other five values are all
            // tested above. The shattered block ends up facing EAST.
            world.func_180501_a(new BlockPos(x, y, z), BlockVoxelLightBulbShattered.block.func_176223_P(), 3);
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
