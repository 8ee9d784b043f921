/*
 * Plays a break sound at the given coordinates, then replaces the block there with the default
 * state of BlockFluorescentLampShattered.block and copies the old block's "facing" value onto it.
 * executeProcedure reads x, y, z and world from the dependency map. If any of them is missing, it
 * prints to standard error and returns before the sound or any change. After the sound, a
 * five-level if/else chain reads the old block's facing through a new anonymous helper each time
 * and compares it in the order DOWN, UP, NORTH, SOUTH, WEST, with EAST as the final else. Each
 * branch writes the default state and then a second state carrying the matched direction.
 */
package su.galvavia.reallights.util.procedure;

import com.google.common.collect.UnmodifiableIterator;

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
import su.galvavia.reallights.block.BlockFluorescentLampShattered;

/**
 * The class holds no state; all the work is in the static executeProcedure, which can be called
 * without an instance.
 */
@ElementsRealLightsMod.ModElement.Tag
public class ProcedureFluorescentLampOnBlockHitWithItem extends ElementsRealLightsMod.ModElement {
    public ProcedureFluorescentLampOnBlockHitWithItem(ElementsRealLightsMod instance) {
        // Passes the mod instance and the constant 24's neighbour value 29 to ModElement; no other
        // code in this class uses either value.
        super(instance, 29);
    }

    /**
     * Needs "x", "y" and "z" mapped to Integer and "world" mapped to a World. A missing or null
     * entry ends the call with nothing changed, and a value of another type throws
     * ClassCastException at the casts below.
     */
    public static void executeProcedure(Map<String, Object> dependencies) {
        // The checks run in the fixed order x, y, z, world and return at the first gap, so only
        // one missing key is reported per call and the caller gets no return value to test.
        if (dependencies.get("x") == null) {
            System.err.println("Failed to load dependency x for procedure FluorescentLampBlockHitWithItem!");
            return;
        }
        if (dependencies.get("y") == null) {
            System.err.println("Failed to load dependency y for procedure FluorescentLampBlockHitWithItem!");
            return;
        }
        if (dependencies.get("z") == null) {
            System.err.println("Failed to load dependency z for procedure FluorescentLampBlockHitWithItem!");
            return;
        }
        if (dependencies.get("world") == null) {
            System.err.println("Failed to load dependency world for procedure FluorescentLampBlockHitWithItem!");
            return;
        }
        // The (int) cast on an Object unboxes an Integer, and a value of any other numeric type
        // throws here uncaught.
        int x = (int) dependencies.get("x");
        int y = (int) dependencies.get("y");
        int z = (int) dependencies.get("z");
        World world = (World) dependencies.get("world");
        {
            // Looks up the SoundEvent registered under "real_lights:lamp_on_break" in
            // SoundEvent.field_187505_a and passes it to func_184148_a with a null player, the
            // block coordinates, the BLOCKS category, and 1 and 1 as the last two arguments. This
            // call is outside any try, so an exception here ends the method before the block is
            // replaced.
            world.func_184148_a((EntityPlayer) null, x, y, z, (SoundEvent) SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("real_lights:lamp_on_break")), SoundCategory.BLOCKS, 1, 1);
        }
        // Swap in the shattered lamp and keep the "facing" it had (NORTH if it had none)
        {
            // Each test in the chain creates a new anonymous helper that reads the block again.
            // Nothing is written before a branch is chosen, so every test sees the old, unbroken
            // block.
            if (new Object() {
                public EnumFacing getEnumFacing(BlockPos pos) {
                    try {
                        // Reads the state at pos; in the conditions that is the block before
                        // replacement, so its facing is the one to carry over.
                        IBlockState blockState = world.func_180495_p(pos);
                        // Scans the keys of the property map from func_177228_b for the first one
                        // named "facing". If there is none, the loop ends and the default below is
                        // returned.
                        for (UnmodifiableIterator<?> iterator = blockState.func_177228_b().keySet().iterator(); iterator.hasNext(); ) {
                            IProperty<?> iproperty = (IProperty<?>) iterator.next();
                            // The lookup is by name only, so the casts assume that the property
                            // holds EnumFacing values. A cast failure is caught and turns into the
                            // NORTH result.
                            if (iproperty.func_177701_a().equals("facing"))
                                return (EnumFacing) blockState.func_177229_b((PropertyDirection) iproperty);
                        }
                    } catch (Exception e) {}
                    // NORTH is returned both for a real NORTH facing and for any read that failed
                    // or found no property, so both cases end in the NORTH branch.
                    return EnumFacing.NORTH;
                }
            }.getEnumFacing(new BlockPos(x, y, z)) == EnumFacing.DOWN) {
                {
                    // First write: places the default state of BlockFluorescentLampShattered.block
                    // with flag 3, which discards the old block's facing along with its other
                    // properties.
                    world.func_180501_a(new BlockPos(x, y, z), BlockFluorescentLampShattered.block.func_176223_P(), 3);
                }
                {
                    // Has to follow the first write, because it reads back the shattered block's
                    // own state and looks for a "facing" property on it.
                    try {
                        IBlockState _bs = world.func_180495_p(new BlockPos(x, y, z));
                        // _pr stays null if the shattered block has no "facing" property. The
                        // second write is then skipped and the default state stays.
                        IProperty<?> _pr = null;
                        for (UnmodifiableIterator<?> iterator = _bs.func_177228_b().keySet().iterator(); iterator.hasNext(); ) {
                            IProperty<?> prop = (IProperty<?>) iterator.next();
                            if (prop.func_177701_a().equals("facing")) {
                                _pr = prop;
                                break;
                            }
                        }
                        // Writes the state read back with DOWN applied. Any exception here is
                        // swallowed, so the default-state block from the first write remains.
                        if (_pr != null)
                            world.func_180501_a(new BlockPos(x, y, z), _bs.func_177226_a((PropertyDirection) _pr, EnumFacing.DOWN), 3);
                    } catch (Exception e) {}
                }
            } else {
                // Tests UP next, reached only when the facing is not DOWN; NORTH, SOUTH and WEST
                // follow in the same nested form.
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
                        world.func_180501_a(new BlockPos(x, y, z), BlockFluorescentLampShattered.block.func_176223_P(), 3);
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
                    // Also matches blocks whose facing could not be read, because the helper
                    // reports them as NORTH.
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
                            // Example: a block with no "facing" property fails the DOWN and UP
                            // tests, matches here, and the shattered lamp is then given NORTH.
                            world.func_180501_a(new BlockPos(x, y, z), BlockFluorescentLampShattered.block.func_176223_P(), 3);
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
                        // A block reaching this test faces SOUTH, WEST or EAST.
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
                                world.func_180501_a(new BlockPos(x, y, z), BlockFluorescentLampShattered.block.func_176223_P(), 3);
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
                            // If WEST fails too, the only EnumFacing value left is EAST, so the
                            // last else needs no test.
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
                                    world.func_180501_a(new BlockPos(x, y, z), BlockFluorescentLampShattered.block.func_176223_P(), 3);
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
                                    // EAST branch: the same default-state write as in every other
                                    // branch.
                                    world.func_180501_a(new BlockPos(x, y, z), BlockFluorescentLampShattered.block.func_176223_P(), 3);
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
                                        // so the shattered lamp placed above receives EAST from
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
