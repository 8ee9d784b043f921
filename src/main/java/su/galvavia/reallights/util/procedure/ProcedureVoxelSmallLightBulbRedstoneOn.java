/*
 * When a redstone signal turns the small voxel bulb on, this procedure plays the bulb's turn-on
 * sound at the block and swaps the block for the lit bulb, keeping the direction it faced. It
 * takes its position and world from a string-keyed dependency map and returns with an error
 * message if any of the four entries is missing. The current facing is read before the block is
 * replaced, because the replacement starts from the lit block's default state. A chain of
 * comparisons then picks one of six branches, and each branch places the lit block and writes the
 * remembered facing back into it.
 */
package su.galvavia.reallights.util.procedure;

import java.util.Map;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import su.galvavia.reallights.ElementsRealLightsMod;
import su.galvavia.reallights.block.BlockVoxelSmallLightBulbOn;

@ElementsRealLightsMod.ModElement.Tag
public class ProcedureVoxelSmallLightBulbRedstoneOn extends ElementsRealLightsMod.ModElement {

    /**
     * Passes the mod instance and the fixed number 15 to the element base class, and does no other
     * setup.
     */
    public ProcedureVoxelSmallLightBulbRedstoneOn(ElementsRealLightsMod instance) {
        super(instance, 15);
    }

    /**
     * Expects keys x, y and z holding Integer values and world holding a World. The null checks
     * run in that order, so only the first missing key is reported, and the method returns without
     * touching the world.
     */
    public static void executeProcedure(Map<String, Object> dependencies) {
        if (dependencies.get("x") == null) {
            System.err.println("Failed to load dependency x for procedure VoxelSmallLightBulbRedstoneOn!");
            return;
        }
        if (dependencies.get("y") == null) {
            System.err.println("Failed to load dependency y for procedure VoxelSmallLightBulbRedstoneOn!");
            return;
        }
        if (dependencies.get("z") == null) {
            System.err.println("Failed to load dependency z for procedure VoxelSmallLightBulbRedstoneOn!");
            return;
        }
        if (dependencies.get("world") == null) {
            System.err.println("Failed to load dependency world for procedure VoxelSmallLightBulbRedstoneOn!");
            return;
        }
        // The casts unbox the stored objects, so a value of another type, such as a Long, throws
        // ClassCastException instead of being reported like a missing key.
        int x = (int) dependencies.get("x");
        int y = (int) dependencies.get("y");
        int z = (int) dependencies.get("z");
        World world = (World) dependencies.get("world");
        // The sound is played at the block's corner coordinates rather than its centre, with
        // volume 1 and pitch 1, in the block sound category. It is looked up by name in the sound
        // registry on every call.
        world.func_184148_a((EntityPlayer) null, (double) x, (double) y, (double) z,
                (SoundEvent) SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("real_lights:bulb_lamp_turn_on")),
                SoundCategory.BLOCKS, (float) 1, (float) 1);
        // Each helper reads the block's "facing" property, falling back to NORTH when it is absent
        if (new Object() {
            // Returns the value of the first property named facing. A block without such a
            // property yields NORTH, so it goes to the NORTH branch rather than the final else
            // branch.
            public EnumFacing getEnumFacing(BlockPos pos) {
                try {
                    IBlockState blockState = world.func_180495_p(pos);
                    // Property names are compared exactly, so a property called Facing would not
                    // match and would lead to the NORTH fallback.
                    for (IProperty<?> prop : blockState.func_177228_b().keySet()) {
                        if (!prop.func_177701_a().equals("facing"))
                            continue;
                        return (EnumFacing) blockState.func_177229_b((IProperty<EnumFacing>) prop);
                    }
                } catch (Exception e) {
                }
                return EnumFacing.NORTH;
            }
        }.getEnumFacing(new BlockPos((int) x, (int) y, (int) z)) == EnumFacing.DOWN) {
            // Placing the lit block resets every property to its default, which is why the facing
            // was captured before this line. Flag 3 notifies neighbours and sends the change to
            // clients.
            world.func_180501_a(new BlockPos((int) x, (int) y, (int) z), BlockVoxelSmallLightBulbOn.block.func_176223_P(), 3);
            try {
                // The state is read again after placement so that the facing is applied to the new
                // lit block's state, not to the old unlit one.
                IBlockState _bs = world.func_180495_p(new BlockPos((int) x, (int) y, (int) z));
                for (IProperty<?> prop : _bs.func_177228_b().keySet()) {
                    if (!prop.func_177701_a().equals("facing"))
                        continue;
                    // The placement is written a second time with the facing set. The break stops
                    // after the first matching property, so at most one facing value is written.
                    world.func_180501_a(new BlockPos((int) x, (int) y, (int) z), _bs.func_177226_a((IProperty<EnumFacing>) prop, EnumFacing.DOWN), 3);
                    break;
                }
            } catch (Exception e) {
            }
        } else if (new Object() {
            // Each condition builds a fresh helper and reads the world again. Nothing changes
            // before a branch runs, so every test sees the same original facing.
            public EnumFacing getEnumFacing(BlockPos pos) {
                try {
                    IBlockState blockState = world.func_180495_p(pos);
                    for (IProperty<?> prop : blockState.func_177228_b().keySet()) {
                        if (!prop.func_177701_a().equals("facing"))
                            continue;
                        return (EnumFacing) blockState.func_177229_b((IProperty<EnumFacing>) prop);
                    }
                } catch (Exception e) {
                }
                return EnumFacing.NORTH;
            }
        }.getEnumFacing(new BlockPos((int) x, (int) y, (int) z)) == EnumFacing.UP) {
            // For a bulb facing UP, the DOWN test fails and this one passes, so the lit block ends
            // up facing UP and the later tests are never evaluated.
            world.func_180501_a(new BlockPos((int) x, (int) y, (int) z), BlockVoxelSmallLightBulbOn.block.func_176223_P(), 3);
            try {
                IBlockState _bs = world.func_180495_p(new BlockPos((int) x, (int) y, (int) z));
                for (IProperty<?> prop : _bs.func_177228_b().keySet()) {
                    if (!prop.func_177701_a().equals("facing"))
                        continue;
                    world.func_180501_a(new BlockPos((int) x, (int) y, (int) z), _bs.func_177226_a((IProperty<EnumFacing>) prop, EnumFacing.UP), 3);
                    break;
                }
            } catch (Exception e) {
            }
        } else if (new Object() {
            public EnumFacing getEnumFacing(BlockPos pos) {
                try {
                    IBlockState blockState = world.func_180495_p(pos);
                    for (IProperty<?> prop : blockState.func_177228_b().keySet()) {
                        if (!prop.func_177701_a().equals("facing"))
                            continue;
                        return (EnumFacing) blockState.func_177229_b((IProperty<EnumFacing>) prop);
                    }
                } catch (Exception e) {
                }
                return EnumFacing.NORTH;
            }
        }.getEnumFacing(new BlockPos((int) x, (int) y, (int) z)) == EnumFacing.NORTH) {
            // A block with no facing property, or one whose read threw, lands in this branch too,
            // so the lit block is given NORTH if it has the property.
            world.func_180501_a(new BlockPos((int) x, (int) y, (int) z), BlockVoxelSmallLightBulbOn.block.func_176223_P(), 3);
            try {
                IBlockState _bs = world.func_180495_p(new BlockPos((int) x, (int) y, (int) z));
                for (IProperty<?> prop : _bs.func_177228_b().keySet()) {
                    if (!prop.func_177701_a().equals("facing"))
                        continue;
                    world.func_180501_a(new BlockPos((int) x, (int) y, (int) z), _bs.func_177226_a((IProperty<EnumFacing>) prop, EnumFacing.NORTH), 3);
                    break;
                }
            } catch (Exception e) {
            }
        } else if (new Object() {
            public EnumFacing getEnumFacing(BlockPos pos) {
                try {
                    IBlockState blockState = world.func_180495_p(pos);
                    for (IProperty<?> prop : blockState.func_177228_b().keySet()) {
                        if (!prop.func_177701_a().equals("facing"))
                            continue;
                        return (EnumFacing) blockState.func_177229_b((IProperty<EnumFacing>) prop);
                    }
                } catch (Exception e) {
                }
                return EnumFacing.NORTH;
            }
        }.getEnumFacing(new BlockPos((int) x, (int) y, (int) z)) == EnumFacing.SOUTH) {
            // A SOUTH-facing bulb has failed three earlier reads of the world before it reaches
            // this placement.
            world.func_180501_a(new BlockPos((int) x, (int) y, (int) z), BlockVoxelSmallLightBulbOn.block.func_176223_P(), 3);
            try {
                IBlockState _bs = world.func_180495_p(new BlockPos((int) x, (int) y, (int) z));
                for (IProperty<?> prop : _bs.func_177228_b().keySet()) {
                    if (!prop.func_177701_a().equals("facing"))
                        continue;
                    world.func_180501_a(new BlockPos((int) x, (int) y, (int) z), _bs.func_177226_a((IProperty<EnumFacing>) prop, EnumFacing.SOUTH), 3);
                    break;
                }
            } catch (Exception e) {
            }
        } else if (new Object() {
            public EnumFacing getEnumFacing(BlockPos pos) {
                try {
                    IBlockState blockState = world.func_180495_p(pos);
                    for (IProperty<?> prop : blockState.func_177228_b().keySet()) {
                        if (!prop.func_177701_a().equals("facing"))
                            continue;
                        return (EnumFacing) blockState.func_177229_b((IProperty<EnumFacing>) prop);
                    }
                } catch (Exception e) {
                }
                return EnumFacing.NORTH;
            }
        }.getEnumFacing(new BlockPos((int) x, (int) y, (int) z)) == EnumFacing.WEST) {
            // WEST is the last direction tested explicitly. Only EAST reaches the else branch
            // after it.
            world.func_180501_a(new BlockPos((int) x, (int) y, (int) z), BlockVoxelSmallLightBulbOn.block.func_176223_P(), 3);
            try {
                IBlockState _bs = world.func_180495_p(new BlockPos((int) x, (int) y, (int) z));
                for (IProperty<?> prop : _bs.func_177228_b().keySet()) {
                    if (!prop.func_177701_a().equals("facing"))
                        continue;
                    world.func_180501_a(new BlockPos((int) x, (int) y, (int) z), _bs.func_177226_a((IProperty<EnumFacing>) prop, EnumFacing.WEST), 3);
                    break;
                }
            } catch (Exception e) {
            }
        } else {
            // EnumFacing has six values and five are tested above, so this branch runs only for
            // EAST.
            world.func_180501_a(new BlockPos((int) x, (int) y, (int) z), BlockVoxelSmallLightBulbOn.block.func_176223_P(), 3);
            try {
                IBlockState _bs = world.func_180495_p(new BlockPos((int) x, (int) y, (int) z));
                for (IProperty<?> prop : _bs.func_177228_b().keySet()) {
                    if (!prop.func_177701_a().equals("facing"))
                        continue;
                    // If the lit block has no facing property, or setting it throws, the block
                    // keeps the default state from the placement above, with no message.
                    world.func_180501_a(new BlockPos((int) x, (int) y, (int) z), _bs.func_177226_a((IProperty<EnumFacing>) prop, EnumFacing.EAST), 3);
                    break;
                }
            } catch (Exception e) {
            }
        }
    }
}
