/*
 * Plays a break sound at given coordinates, then replaces the block there with the shattered bulb
 * block, keeping the old block's direction. The static entry point first checks its dependency map
 * for "x", "y", "z" and "world". An inline helper reads the existing "facing" value, and an
 * if-else chain tests DOWN, UP, NORTH, SOUTH and WEST, leaving EAST to the final else. Each branch
 * writes the shattered block's default state and then sets the same direction on it, so the new
 * block's facing follows the old one's.
 */
package su.galvavia.reallights.util.procedure;

import com.google.common.collect.UnmodifiableIterator;

import java.util.Map;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import su.galvavia.reallights.ElementsRealLightsMod;
import su.galvavia.reallights.block.BlockVoxelLightBulbShattered;

@ElementsRealLightsMod.ModElement.Tag
public class ProcedureVoxelLightBulbBlockHitWithItem extends ElementsRealLightsMod.ModElement {
    
    /**
     * The mod instance and the number 23 are passed unchanged to the parent constructor, and the
     * class holds no fields.
     */
    public ProcedureVoxelLightBulbBlockHitWithItem(ElementsRealLightsMod instance) {
        super(instance, 23);
    }
    
    /**
     * Needs "x", "y", "z" as Integer values and "world" as a World. The first missing or null key,
     * checked in that order, prints one error line and ends the call with nothing played or
     * placed.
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
        // Values that are not Integer, such as a Long or Double, throw ClassCastException at these
        // casts, and nothing here catches it.
        int x = (int) dependencies.get("x");
        int y = (int) dependencies.get("y");
        int z = (int) dependencies.get("z");
        // One fixed position is rebuilt from these coordinates for every read and write. The later
        // (int) casts on x, y and z have no effect.
        World world = (World) dependencies.get("world");
        
        // The break sound is looked up by name in the sound registry and played at volume 1 and
        // pitch 1 at the block's corner, not its centre, with no player passed. It plays before
        // the block is swapped.
        world.func_184148_a(null, (x), (y), (z),
                (net.minecraft.util.SoundEvent) net.minecraft.util.SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("real_lights:lamp_off_break")),
                net.minecraft.util.SoundCategory.BLOCKS, (float) 1, (float) 1);
        // Swap in the shattered bulb and carry over the current "facing" value (NORTH if none)
        if (EnumFacing.DOWN == new Object() {
            // Reads the block currently at pos and returns the value of the first property whose
            // name is "facing", scanning the state's property keys in map order. It returns NORTH
            // when no such property exists or when anything throws, since the catch ignores the
            // exception. Each comparison below builds a new copy and reads the world again, and
            // because nothing is written until a branch is chosen, every read returns the same
            // value.
            public EnumFacing getEnumFacing(BlockPos pos) {
                try {
                    IBlockState blockState = world.func_180495_p(pos);
                    UnmodifiableIterator iterator = blockState.func_177228_b().keySet().iterator();
                    
                    while (iterator.hasNext()) {
                        IProperty<?> prop = (IProperty<?>) iterator.next();
                        // A property named "facing" that is not a direction property fails this
                        // cast, and the helper then answers NORTH.
                        if (prop.func_177701_a().equals("facing")) {
                            return (EnumFacing) blockState.func_177229_b((PropertyDirection) prop);
                        }
                    }
                } catch (Exception ignored) {
                }
                
                // Example: if the block at the position has no properties, the loop ends without a
                // match, the NORTH branch is chosen, and the shattered bulb is placed facing
                // north.
                return EnumFacing.NORTH;
            }
        }.getEnumFacing(new BlockPos((int) x, (int) y, (int) z))) {
            // Two writes, each using flag 3 (notify neighbours and send to clients). The shattered
            // block's default state is placed first, so that the "facing" property can be taken
            // from that block's own state.
            world.func_180501_a(new BlockPos((int) x, (int) y, (int) z),
                    BlockVoxelLightBulbShattered.block.func_176223_P(), 3);
            try {
                // The freshly placed state is read back and rewritten with facing DOWN.
                IBlockState _bs = world.func_180495_p(new BlockPos((int) x, (int) y, (int) z));
                UnmodifiableIterator iterator = _bs.func_177228_b().keySet().iterator();
                
                while (iterator.hasNext()) {
                    IProperty<?> _property = (IProperty<?>) iterator.next();
                    // When the shattered block has no "facing" property, or the cast fails and is
                    // swallowed, the block stays in its default state.
                    if (_property.func_177701_a().equals("facing")) {
                        world.func_180501_a(new BlockPos((int) x, (int) y, (int) z),
                                _bs.func_177226_a((PropertyDirection) _property, EnumFacing.DOWN), 3);
                        // The break ends the scan after the first match, so the position is
                        // written no more than twice.
                        break;
                    }
                }
            } catch (Exception ignored) {
            }
        } else if (EnumFacing.UP == new Object() {
            // Evaluated only after DOWN has been ruled out, with a second read of the same block.
            public EnumFacing getEnumFacing(BlockPos pos) {
                try {
                    IBlockState blockState = world.func_180495_p(pos);
                    UnmodifiableIterator iterator = blockState.func_177228_b().keySet().iterator();
                    
                    while (iterator.hasNext()) {
                        IProperty<?> prop = (IProperty<?>) iterator.next();
                        if (prop.func_177701_a().equals("facing")) {
                            return (EnumFacing) blockState.func_177229_b((PropertyDirection) prop);
                        }
                    }
                } catch (Exception ignored) {
                }
                
                return EnumFacing.NORTH;
            }
        }.getEnumFacing(new BlockPos((int) x, (int) y, (int) z))) {
            // UP branch: the shattered block is placed, then its facing is set to UP.
            world.func_180501_a(new BlockPos((int) x, (int) y, (int) z),
                    BlockVoxelLightBulbShattered.block.func_176223_P(), 3);
            try {
                IBlockState _bs = world.func_180495_p(new BlockPos((int) x, (int) y, (int) z));
                UnmodifiableIterator iterator = _bs.func_177228_b().keySet().iterator();
                
                while (iterator.hasNext()) {
                    IProperty<?> _property = (IProperty<?>) iterator.next();
                    if (_property.func_177701_a().equals("facing")) {
                        world.func_180501_a(new BlockPos((int) x, (int) y, (int) z),
                                _bs.func_177226_a((PropertyDirection) _property, EnumFacing.UP), 3);
                        break;
                    }
                }
            } catch (Exception ignored) {
            }
        } else if (EnumFacing.NORTH == new Object() {
            // Besides real north-facing blocks, this branch also catches any block whose facing
            // could not be read, because of the helper's NORTH fallback.
            public EnumFacing getEnumFacing(BlockPos pos) {
                try {
                    IBlockState blockState = world.func_180495_p(pos);
                    UnmodifiableIterator iterator = blockState.func_177228_b().keySet().iterator();
                    
                    while (iterator.hasNext()) {
                        IProperty<?> prop = (IProperty<?>) iterator.next();
                        if (prop.func_177701_a().equals("facing")) {
                            return (EnumFacing) blockState.func_177229_b((PropertyDirection) prop);
                        }
                    }
                } catch (Exception ignored) {
                }
                
                return EnumFacing.NORTH;
            }
        }.getEnumFacing(new BlockPos((int) x, (int) y, (int) z))) {
            world.func_180501_a(new BlockPos((int) x, (int) y, (int) z),
                    BlockVoxelLightBulbShattered.block.func_176223_P(), 3);
            try {
                IBlockState _bs = world.func_180495_p(new BlockPos((int) x, (int) y, (int) z));
                UnmodifiableIterator iterator = _bs.func_177228_b().keySet().iterator();
                
                while (iterator.hasNext()) {
                    IProperty<?> _property = (IProperty<?>) iterator.next();
                    if (_property.func_177701_a().equals("facing")) {
                        world.func_180501_a(new BlockPos((int) x, (int) y, (int) z),
                                _bs.func_177226_a((PropertyDirection) _property, EnumFacing.NORTH), 3);
                        break;
                    }
                }
            } catch (Exception ignored) {
            }
        } else if (EnumFacing.SOUTH == new Object() {
            // SOUTH is tested only after DOWN, UP and NORTH have failed, which means a fourth
            // read.
            public EnumFacing getEnumFacing(BlockPos pos) {
                try {
                    IBlockState blockState = world.func_180495_p(pos);
                    UnmodifiableIterator iterator = blockState.func_177228_b().keySet().iterator();
                    
                    while (iterator.hasNext()) {
                        IProperty<?> prop = (IProperty<?>) iterator.next();
                        if (prop.func_177701_a().equals("facing")) {
                            return (EnumFacing) blockState.func_177229_b((PropertyDirection) prop);
                        }
                    }
                } catch (Exception ignored) {
                }
                
                return EnumFacing.NORTH;
            }
        }.getEnumFacing(new BlockPos((int) x, (int) y, (int) z))) {
            world.func_180501_a(new BlockPos((int) x, (int) y, (int) z),
                    BlockVoxelLightBulbShattered.block.func_176223_P(), 3);
            try {
                IBlockState _bs = world.func_180495_p(new BlockPos((int) x, (int) y, (int) z));
                UnmodifiableIterator iterator = _bs.func_177228_b().keySet().iterator();
                
                while (iterator.hasNext()) {
                    IProperty<?> _property = (IProperty<?>) iterator.next();
                    if (_property.func_177701_a().equals("facing")) {
                        world.func_180501_a(new BlockPos((int) x, (int) y, (int) z),
                                _bs.func_177226_a((PropertyDirection) _property, EnumFacing.SOUTH), 3);
                        break;
                    }
                }
            } catch (Exception ignored) {
            }
        } else if (EnumFacing.WEST == new Object() {
            // WEST is the last direction compared. An east-facing block is read a fifth time here
            // before falling through.
            public EnumFacing getEnumFacing(BlockPos pos) {
                try {
                    IBlockState blockState = world.func_180495_p(pos);
                    UnmodifiableIterator iterator = blockState.func_177228_b().keySet().iterator();
                    
                    while (iterator.hasNext()) {
                        IProperty<?> prop = (IProperty<?>) iterator.next();
                        if (prop.func_177701_a().equals("facing")) {
                            return (EnumFacing) blockState.func_177229_b((PropertyDirection) prop);
                        }
                    }
                } catch (Exception ignored) {
                }
                
                return EnumFacing.NORTH;
            }
        }.getEnumFacing(new BlockPos((int) x, (int) y, (int) z))) {
            world.func_180501_a(new BlockPos((int) x, (int) y, (int) z),
                    BlockVoxelLightBulbShattered.block.func_176223_P(), 3);
            try {
                IBlockState _bs = world.func_180495_p(new BlockPos((int) x, (int) y, (int) z));
                UnmodifiableIterator iterator = _bs.func_177228_b().keySet().iterator();
                
                while (iterator.hasNext()) {
                    IProperty<?> _property = (IProperty<?>) iterator.next();
                    if (_property.func_177701_a().equals("facing")) {
                        world.func_180501_a(new BlockPos((int) x, (int) y, (int) z),
                                _bs.func_177226_a((PropertyDirection) _property, EnumFacing.WEST), 3);
                        break;
                    }
                }
            } catch (Exception ignored) {
            }
        } else {
            // Only EAST is left of the six values, so no read is needed. The shattered block is
            // placed and its facing is set to EAST.
            world.func_180501_a(new BlockPos((int) x, (int) y, (int) z),
                    BlockVoxelLightBulbShattered.block.func_176223_P(), 3);
            try {
                IBlockState _bs = world.func_180495_p(new BlockPos((int) x, (int) y, (int) z));
                UnmodifiableIterator iterator = _bs.func_177228_b().keySet().iterator();
                
                while (iterator.hasNext()) {
                    IProperty<?> _property = (IProperty<?>) iterator.next();
                    if (_property.func_177701_a().equals("facing")) {
                        // This uses the same flag 3 as every other write here, so neighbours and
                        // clients see the final rotated state.
                        world.func_180501_a(new BlockPos((int) x, (int) y, (int) z),
                                _bs.func_177226_a((PropertyDirection) _property, EnumFacing.EAST), 3);
                        break;
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }
    
}
