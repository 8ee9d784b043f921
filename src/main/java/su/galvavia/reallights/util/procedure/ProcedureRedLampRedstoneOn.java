/*
 * Replaces the block at given coordinates with the lit red lamp block while keeping its direction,
 * after playing a turn-on sound there. The one static entry point takes a dependency map and
 * checks that "x", "y", "z" and "world" are present. It then plays the sound and reads the
 * existing block's "facing" value with an inline helper. A chain of comparisons, ordered DOWN, UP,
 * NORTH, SOUTH, WEST with EAST as the final else, picks a branch. Each branch first places the
 * lamp's default state and then writes the matching direction onto it; the class has no fields, so
 * nothing carries over between calls.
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
import su.galvavia.reallights.block.BlockRedLampOn;

@ElementsRealLightsMod.ModElement.Tag
public class ProcedureRedLampRedstoneOn extends ElementsRealLightsMod.ModElement {
    
    /**
     * The mod instance and the number 17 go unchanged to the parent constructor.
     */
    public ProcedureRedLampRedstoneOn(ElementsRealLightsMod instance) {
        super(instance, 17);
    }
    
    /**
     * Expects "x", "y" and "z" as Integer values and "world" as a World. The keys are checked in
     * that order, so only the first missing or null one is reported, and the method returns before
     * any sound or block change.
     */
    @SuppressWarnings("unchecked")
    public static void executeProcedure(Map<String, Object> dependencies) {
        if (dependencies.get("x") == null) {
            System.err.println("Failed to load dependency x for procedure RedLampRedstoneOn!");
            return;
        }
        if (dependencies.get("y") == null) {
            System.err.println("Failed to load dependency y for procedure RedLampRedstoneOn!");
            return;
        }
        if (dependencies.get("z") == null) {
            System.err.println("Failed to load dependency z for procedure RedLampRedstoneOn!");
            return;
        }
        if (dependencies.get("world") == null) {
            System.err.println("Failed to load dependency world for procedure RedLampRedstoneOn!");
            return;
        }
        // A boxed number of another type, such as a Long, fails this cast with a
        // ClassCastException that is not caught here.
        int x = (int) dependencies.get("x");
        int y = (int) dependencies.get("y");
        int z = (int) dependencies.get("z");
        // These block coordinates are used for every read and write below, and the later (int)
        // casts on them change nothing.
        World world = (World) dependencies.get("world");
        
        // The sound plays at the block's whole-number corner coordinates, not its centre, at
        // volume 1 and pitch 1, with no player passed. The event is looked up by name in the sound
        // registry on each call, and the sound plays before any block is changed.
        world.func_184148_a(null, (x), (y), (z),
                (net.minecraft.util.SoundEvent) net.minecraft.util.SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("real_lights:bulb_lamp_turn_on")),
                net.minecraft.util.SoundCategory.BLOCKS, (float) 1, (float) 1);
        // Swap in the lit lamp and carry over the current "facing" value (NORTH if none)
        if (EnumFacing.DOWN == new Object() {
            // Inline helper that reads the block now at pos and walks its state's property keys,
            // returning the value of the first property named "facing". Any exception is
            // swallowed, and a block without that property also yields NORTH. A fresh copy of this
            // helper is built for each comparison in the chain, so the world is read again each
            // time. Nothing changes the block between comparisons, so every read sees the same
            // state.
            public EnumFacing getEnumFacing(BlockPos pos) {
                try {
                    IBlockState blockState = world.func_180495_p(pos);
                    UnmodifiableIterator iterator = blockState.func_177228_b().keySet().iterator();
                    
                    while (iterator.hasNext()) {
                        IProperty<?> prop = (IProperty<?>) iterator.next();
                        // The match is by name only: a "facing" property that is not a direction
                        // property throws at the cast, and the catch turns that into NORTH.
                        if (prop.func_177701_a().equals("facing")) {
                            return (EnumFacing) blockState.func_177229_b((PropertyDirection) prop);
                        }
                    }
                } catch (Exception ignored) {
                }
                
                // Example: a plain block with no properties skips the loop and ends here, so the
                // NORTH branch runs and the lamp is placed facing north.
                return EnumFacing.NORTH;
            }
        }.getEnumFacing(new BlockPos((int) x, (int) y, (int) z))) {
            // Placement happens in two writes, each with flag 3 (neighbour update plus sync to
            // clients). The lamp's default state goes in first, because the direction has to be
            // set through the property object found on the lamp's own state, not the old block's.
            world.func_180501_a(new BlockPos((int) x, (int) y, (int) z),
                    BlockRedLampOn.block.func_176223_P(), 3);
            try {
                // The state is read back from the world rather than reusing the default state,
                // then rewritten with facing DOWN.
                IBlockState _bs = world.func_180495_p(new BlockPos((int) x, (int) y, (int) z));
                UnmodifiableIterator iterator = _bs.func_177228_b().keySet().iterator();
                
                while (iterator.hasNext()) {
                    IProperty<?> _property = (IProperty<?>) iterator.next();
                    // If the lamp has no "facing" property, nothing matches and it stays in its
                    // default state. A failing cast is swallowed with the same result.
                    if (_property.func_177701_a().equals("facing")) {
                        world.func_180501_a(new BlockPos((int) x, (int) y, (int) z),
                                _bs.func_177226_a((PropertyDirection) _property, EnumFacing.DOWN), 3);
                        // Stopping at the first match means the block is written at most twice per
                        // call.
                        break;
                    }
                }
            } catch (Exception ignored) {
            }
        } else if (EnumFacing.UP == new Object() {
            // This second helper runs only when the first read was not DOWN, and it reads the same
            // state again.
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
            // UP branch: the lamp is placed, then its facing is set to UP in the same two steps.
            world.func_180501_a(new BlockPos((int) x, (int) y, (int) z),
                    BlockRedLampOn.block.func_176223_P(), 3);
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
            // A block without a readable facing also ends up in this branch, because the helper
            // falls back to NORTH, so the lamp faces north.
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
                    BlockRedLampOn.block.func_176223_P(), 3);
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
            // SOUTH is reached only after three earlier reads have ruled out DOWN, UP and NORTH.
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
                    BlockRedLampOn.block.func_176223_P(), 3);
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
            // WEST is the last value compared. When the block faces east, this is the fifth read
            // of the same block.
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
                    BlockRedLampOn.block.func_176223_P(), 3);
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
            // EAST is the only one of the six directions left, so this branch needs no read. It
            // places the lamp and writes facing EAST the same way.
            world.func_180501_a(new BlockPos((int) x, (int) y, (int) z),
                    BlockRedLampOn.block.func_176223_P(), 3);
            try {
                IBlockState _bs = world.func_180495_p(new BlockPos((int) x, (int) y, (int) z));
                UnmodifiableIterator iterator = _bs.func_177228_b().keySet().iterator();
                
                while (iterator.hasNext()) {
                    IProperty<?> _property = (IProperty<?>) iterator.next();
                    if (_property.func_177701_a().equals("facing")) {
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
