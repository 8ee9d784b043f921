/*
 * Replaces the block at the given coordinates with the default state of
 * BlockFluorescentLamp90.block, then copies the old block's "facing" value onto the new one.
 * executeProcedure takes x, y, z and world from the dependency map. If any of them is missing it
 * prints a line to standard error and returns. Otherwise it runs a five-level if/else chain. Each
 * level builds an anonymous helper that reads the current "facing" of the block at the position
 * and compares it with one direction, in the order DOWN, UP, NORTH, SOUTH, WEST, and the last else
 * handles EAST. Every branch makes the same two writes and differs only in the direction it sets.
 */
package su.galvavia.reallights.util.procedure;

import com.google.common.collect.UnmodifiableIterator;

import java.util.Map;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import su.galvavia.reallights.ElementsRealLightsMod;
import su.galvavia.reallights.block.BlockFluorescentLamp90;

/**
 * The class has no fields, and apart from the constructor its only behavior is the static
 * executeProcedure, which needs no instance.
 */
@ElementsRealLightsMod.ModElement.Tag
public class ProcedureFluorescentLampOn90RedstoneOff extends ElementsRealLightsMod.ModElement {
    public ProcedureFluorescentLampOn90RedstoneOff(ElementsRealLightsMod instance) {
        // Hands the mod instance and the constant 24 to ModElement; nothing else in this class
        // reads either value.
        super(instance, 24);
    }

    /**
     * Expects "x", "y" and "z" to map to Integer values and "world" to a World. A missing or null
     * entry stops the method before the world is touched, and a value of the wrong type throws
     * ClassCastException at the casts below.
     */
    public static void executeProcedure(Map<String, Object> dependencies) {
        // Each check only logs and returns, so the caller gets no sign of failure beyond the
        // standard-error line. The checks run in the order x, y, z, world, so only the first
        // missing key is reported.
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
        // Casting an Object to int unboxes an Integer, so a Long or Double stored under these keys
        // fails here with an exception that nothing in this method catches.
        int x = (int) dependencies.get("x");
        int y = (int) dependencies.get("y");
        int z = (int) dependencies.get("z");
        World world = (World) dependencies.get("world");
        // Swap in the unpowered lamp and keep the "facing" it had (NORTH if it had none)
        {
            // The anonymous object exists only to host getEnumFacing, and a new one is made for
            // every test in the chain, so the block is read up to five times. No write happens
            // between the tests, so every read sees the same old block.
            if (new Object() {
                public EnumFacing getEnumFacing(BlockPos pos) {
                    try {
                        // In the branch conditions this still reads the old block, because every
                        // write happens inside the chosen branch.
                        IBlockState blockState = world.func_180495_p(pos);
                        // Walks the keys of the map from func_177228_b and stops at the first
                        // property named "facing". A state without such a property falls through
                        // to the default below.
                        for (UnmodifiableIterator<?> iterator = blockState.func_177228_b().keySet().iterator(); iterator.hasNext(); ) {
                            IProperty<?> iproperty = (IProperty<?>) iterator.next();
                            // The match is by name only, so the casts to PropertyDirection and
                            // EnumFacing assume that the "facing" property holds directions. If it
                            // does not, the cast exception is caught and NORTH is returned.
                            if (iproperty.func_177701_a().equals("facing"))
                                return (EnumFacing) blockState.func_177229_b((PropertyDirection) iproperty);
                        }
                    } catch (Exception e) {}
                    // NORTH also serves as the result for a failed read or a missing property, so
                    // such a block takes the NORTH branch. Example: a block with no "facing"
                    // property fails the DOWN and UP tests and matches NORTH.
                    return EnumFacing.NORTH;
                }
            }.getEnumFacing(new BlockPos(x, y, z)) == EnumFacing.DOWN) {
                {
                    // First write: places the default state of BlockFluorescentLamp90.block with
                    // flag 3, which drops every property the old block had, including its facing.
                    world.func_180501_a(new BlockPos(x, y, z), BlockFluorescentLamp90.block.func_176223_P(), 3);
                }
                {
                    // This second write has to come after the first, because it looks up the
                    // "facing" property on the state just placed and sets the value on that same
                    // state.
                    try {
                        IBlockState _bs = world.func_180495_p(new BlockPos(x, y, z));
                        // _pr stays null when the new block has no "facing" property. In that case
                        // the second write is skipped and the lamp keeps its default state.
                        IProperty<?> _pr = null;
                        for (UnmodifiableIterator<?> iterator = _bs.func_177228_b().keySet().iterator(); iterator.hasNext(); ) {
                            IProperty<?> prop = (IProperty<?>) iterator.next();
                            if (prop.func_177701_a().equals("facing")) {
                                _pr = prop;
                                break;
                            }
                        }
                        // Sets DOWN on the state just read back and writes it. Any exception in
                        // this block is swallowed, which leaves the default-state lamp in place.
                        if (_pr != null)
                            world.func_180501_a(new BlockPos(x, y, z), _bs.func_177226_a((PropertyDirection) _pr, EnumFacing.DOWN), 3);
                    } catch (Exception e) {}
                }
            } else {
                // Reached only when the facing is not DOWN; the helper reads the block again and
                // tests UP. The same pattern repeats for NORTH, SOUTH and WEST, each nested in the
                // previous else.
                if (new Object() {
                    public EnumFacing getEnumFacing(BlockPos pos) {
                        try {
                            IBlockState blockState = world.func_180495_p(pos);
                            for (UnmodifiableIterator<?> iterator = blockState.func_177228_b().keySet().iterator(); iterator.hasNext(); ) {
                                IProperty<?> iproperty = (IProperty<?>) iterator.next();
                                if (iproperty.func_177701_a().equals("facing"))
                                    return (EnumFacing) blockState.func_177229_b((PropertyDirection) iproperty);
                            }
                        } catch (Exception e) {}
                        return EnumFacing.NORTH;
                    }
                }.getEnumFacing(new BlockPos(x, y, z)) == EnumFacing.UP) {
                    {
                        world.func_180501_a(new BlockPos(x, y, z), BlockFluorescentLamp90.block.func_176223_P(), 3);
                    }
                    {
                        try {
                            IBlockState _bs = world.func_180495_p(new BlockPos(x, y, z));
                            IProperty<?> _pr = null;
                            for (UnmodifiableIterator<?> iterator = _bs.func_177228_b().keySet().iterator(); iterator.hasNext(); ) {
                                IProperty<?> prop = (IProperty<?>) iterator.next();
                                if (prop.func_177701_a().equals("facing")) {
                                    _pr = prop;
                                    break;
                                }
                            }
                            if (_pr != null)
                                world.func_180501_a(new BlockPos(x, y, z), _bs.func_177226_a((PropertyDirection) _pr, EnumFacing.UP), 3);
                        } catch (Exception e) {}
                    }
                } else {
                    // Tests NORTH, which also catches blocks whose facing could not be read,
                    // because the helper returns NORTH for them.
                    if (new Object() {
                        public EnumFacing getEnumFacing(BlockPos pos) {
                            try {
                                IBlockState blockState = world.func_180495_p(pos);
                                for (UnmodifiableIterator<?> iterator = blockState.func_177228_b().keySet().iterator(); iterator.hasNext(); ) {
                                    IProperty<?> iproperty = (IProperty<?>) iterator.next();
                                    if (iproperty.func_177701_a().equals("facing"))
                                        return (EnumFacing) blockState.func_177229_b((PropertyDirection) iproperty);
                                }
                            } catch (Exception e) {}
                            return EnumFacing.NORTH;
                        }
                    }.getEnumFacing(new BlockPos(x, y, z)) == EnumFacing.NORTH) {
                        {
                            // The replacement ends up facing NORTH whether the old block faced
                            // NORTH or had no readable facing at all.
                            world.func_180501_a(new BlockPos(x, y, z), BlockFluorescentLamp90.block.func_176223_P(), 3);
                        }
                        {
                            try {
                                IBlockState _bs = world.func_180495_p(new BlockPos(x, y, z));
                                IProperty<?> _pr = null;
                                for (UnmodifiableIterator<?> iterator = _bs.func_177228_b().keySet().iterator(); iterator.hasNext(); ) {
                                    IProperty<?> prop = (IProperty<?>) iterator.next();
                                    if (prop.func_177701_a().equals("facing")) {
                                        _pr = prop;
                                        break;
                                    }
                                }
                                if (_pr != null)
                                    world.func_180501_a(new BlockPos(x, y, z), _bs.func_177226_a((PropertyDirection) _pr, EnumFacing.NORTH), 3);
                            } catch (Exception e) {}
                        }
                    } else {
                        // Only blocks facing SOUTH, WEST or EAST get this far.
                        if (new Object() {
                            public EnumFacing getEnumFacing(BlockPos pos) {
                                try {
                                    IBlockState blockState = world.func_180495_p(pos);
                                    for (UnmodifiableIterator<?> iterator = blockState.func_177228_b().keySet().iterator(); iterator.hasNext(); ) {
                                        IProperty<?> iproperty = (IProperty<?>) iterator.next();
                                        if (iproperty.func_177701_a().equals("facing"))
                                            return (EnumFacing) blockState.func_177229_b((PropertyDirection) iproperty);
                                    }
                                } catch (Exception e) {}
                                return EnumFacing.NORTH;
                            }
                        }.getEnumFacing(new BlockPos(x, y, z)) == EnumFacing.SOUTH) {
                            {
                                world.func_180501_a(new BlockPos(x, y, z), BlockFluorescentLamp90.block.func_176223_P(), 3);
                            }
                            {
                                try {
                                    IBlockState _bs = world.func_180495_p(new BlockPos(x, y, z));
                                    IProperty<?> _pr = null;
                                    for (UnmodifiableIterator<?> iterator = _bs.func_177228_b().keySet().iterator(); iterator.hasNext(); ) {
                                        IProperty<?> prop = (IProperty<?>) iterator.next();
                                        if (prop.func_177701_a().equals("facing")) {
                                            _pr = prop;
                                            break;
                                        }
                                    }
                                    if (_pr != null)
                                        world.func_180501_a(new BlockPos(x, y, z), _bs.func_177226_a((PropertyDirection) _pr, EnumFacing.SOUTH), 3);
                                } catch (Exception e) {}
                            }
                        } else {
                            // If this WEST test fails, EAST is the only EnumFacing value left, so
                            // the final else needs no test of its own.
                            if (new Object() {
                                public EnumFacing getEnumFacing(BlockPos pos) {
                                    try {
                                        IBlockState blockState = world.func_180495_p(pos);
                                        for (UnmodifiableIterator<?> iterator = blockState.func_177228_b().keySet().iterator(); iterator.hasNext(); ) {
                                            IProperty<?> iproperty = (IProperty<?>) iterator.next();
                                            if (iproperty.func_177701_a().equals("facing"))
                                                return (EnumFacing) blockState.func_177229_b((PropertyDirection) iproperty);
                                        }
                                    } catch (Exception e) {}
                                    return EnumFacing.NORTH;
                                }
                            }.getEnumFacing(new BlockPos(x, y, z)) == EnumFacing.WEST) {
                                {
                                    world.func_180501_a(new BlockPos(x, y, z), BlockFluorescentLamp90.block.func_176223_P(), 3);
                                }
                                {
                                    try {
                                        IBlockState _bs = world.func_180495_p(new BlockPos(x, y, z));
                                        IProperty<?> _pr = null;
                                        for (UnmodifiableIterator<?> iterator = _bs.func_177228_b().keySet().iterator(); iterator.hasNext(); ) {
                                            IProperty<?> prop = (IProperty<?>) iterator.next();
                                            if (prop.func_177701_a().equals("facing")) {
                                                _pr = prop;
                                                break;
                                            }
                                        }
                                        if (_pr != null)
                                            world.func_180501_a(new BlockPos(x, y, z), _bs.func_177226_a((PropertyDirection) _pr, EnumFacing.WEST), 3);
                                    } catch (Exception e) {}
                                }
                            } else {
                                {
                                    world.func_180501_a(new BlockPos(x, y, z), BlockFluorescentLamp90.block.func_176223_P(), 3);
                                }
                                {
                                    try {
                                        IBlockState _bs = world.func_180495_p(new BlockPos(x, y, z));
                                        IProperty<?> _pr = null;
                                        for (UnmodifiableIterator<?> iterator = _bs.func_177228_b().keySet().iterator(); iterator.hasNext(); ) {
                                            IProperty<?> prop = (IProperty<?>) iterator.next();
                                            if (prop.func_177701_a().equals("facing")) {
                                                _pr = prop;
                                                break;
                                            }
                                        }
                                        // Example: an old lamp facing EAST fails all five tests,
                                        // gets the default state above, and then has EAST set by
                                        // this write.
                                        if (_pr != null)
                                            world.func_180501_a(new BlockPos(x, y, z), _bs.func_177226_a((PropertyDirection) _pr, EnumFacing.EAST), 3);
                                    } catch (Exception e) {}
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
