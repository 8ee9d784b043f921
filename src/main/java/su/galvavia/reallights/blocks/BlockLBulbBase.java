/*
 * Shared base of the bulb lamps. It holds their boxes for six mounting faces in six shapes and
 * turns redstone power into light for lit blocks. Every group follows one pattern: a square
 * cross-section centred on the face, a depth measured from the mounting side, and opposite faces
 * that mirror each other, so UP's top equals one minus DOWN's bottom.
 */
package su.galvavia.reallights.blocks;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Base of the bulbs and the red lamp. Each box stands out from the face the lamp is mounted on,
 * FACING being the clicked face. A lit one shines with the redstone power at its own position.
 */
public abstract class BlockLBulbBase extends BlockBase {
    /**
     * Plain bulb: a 0.375 square (0.3125 to 0.6875) that is 0.5625 deep, so DOWN hangs from y 1
     * down to 0.4375, since 1 - 0.5625 = 0.4375.
     */
    protected static final AxisAlignedBB LIGHT_BULB_DOWN_AABB = new AxisAlignedBB(0.3125D, 0.4375D, 0.3125D, 0.6875D, 1.0D, 0.6875D);
    protected static final AxisAlignedBB LIGHT_BULB_UP_AABB = new AxisAlignedBB(0.3125D, 0.0D, 0.3125D, 0.6875D, 0.5625D, 0.6875D);
    protected static final AxisAlignedBB LIGHT_BULB_NORTH_AABB = new AxisAlignedBB(0.3125D, 0.3125D, 0.4375D, 0.6875D, 0.6875D, 1.0D);
    protected static final AxisAlignedBB LIGHT_BULB_SOUTH_AABB = new AxisAlignedBB(0.3125D, 0.3125D, 0.0D, 0.6875D, 0.6875D, 0.5625D);
    protected static final AxisAlignedBB LIGHT_BULB_WEST_AABB = new AxisAlignedBB(0.4375D, 0.3125D, 0.3125D, 1.0D, 0.6875D, 0.6875D);
    protected static final AxisAlignedBB LIGHT_BULB_EAST_AABB = new AxisAlignedBB(0.0D, 0.3125D, 0.3125D, 0.5625D, 0.6875D, 0.6875D);

    /**
     * Shattered bulb: the same square, only 0.25 deep, so UP reaches y 0.25 and DOWN starts at
     * 0.75.
     */
    protected static final AxisAlignedBB LIGHT_BULB_SHATTERED_DOWN_AABB = new AxisAlignedBB(0.3125D, 0.75D, 0.3125D, 0.6875D, 1.0D, 0.6875D);
    protected static final AxisAlignedBB LIGHT_BULB_SHATTERED_UP_AABB = new AxisAlignedBB(0.3125D, 0.0D, 0.3125D, 0.6875D, 0.25D, 0.6875D);
    protected static final AxisAlignedBB LIGHT_BULB_SHATTERED_NORTH_AABB = new AxisAlignedBB(0.3125D, 0.3125D, 0.75D, 0.6875D, 0.6875D, 1.0D);
    protected static final AxisAlignedBB LIGHT_BULB_SHATTERED_SOUTH_AABB = new AxisAlignedBB(0.3125D, 0.3125D, 0.0D, 0.6875D, 0.6875D, 0.25D);
    protected static final AxisAlignedBB LIGHT_BULB_SHATTERED_WEST_AABB = new AxisAlignedBB(0.75D, 0.3125D, 0.3125D, 1.0D, 0.6875D, 0.6875D);
    protected static final AxisAlignedBB LIGHT_BULB_SHATTERED_EAST_AABB = new AxisAlignedBB(0.0D, 0.3125D, 0.3125D, 0.25D, 0.6875D, 0.6875D);

    /**
     * Caged bulb: wider at 0.5 (0.25 to 0.75) and 0.625 deep, so UP reaches 0.625 and DOWN starts
     * at 0.375.
     */
    protected static final AxisAlignedBB CAGED_LIGHT_BULB_DOWN_AABB = new AxisAlignedBB(0.25D, 0.375D, 0.25D, 0.75D, 1.0D, 0.75D);
    protected static final AxisAlignedBB CAGED_LIGHT_BULB_UP_AABB = new AxisAlignedBB(0.25D, 0.0D, 0.25D, 0.75D, 0.625D, 0.75D);
    protected static final AxisAlignedBB CAGED_LIGHT_BULB_NORTH_AABB = new AxisAlignedBB(0.25D, 0.25D, 0.375D, 0.75D, 0.75D, 1.0D);
    protected static final AxisAlignedBB CAGED_LIGHT_BULB_SOUTH_AABB = new AxisAlignedBB(0.25D, 0.25D, 0.0D, 0.75D, 0.75D, 0.625D);
    protected static final AxisAlignedBB CAGED_LIGHT_BULB_WEST_AABB = new AxisAlignedBB(0.375D, 0.25D, 0.25D, 1.0D, 0.75D, 0.75D);
    protected static final AxisAlignedBB CAGED_LIGHT_BULB_EAST_AABB = new AxisAlignedBB(0.0D, 0.25D, 0.25D, 0.625D, 0.75D, 0.75D);

    /**
     * Voxel bulb: a 0.5 square that is 0.75 deep; UP runs from 0 to 0.75 and DOWN from 0.25 to 1.
     */
    protected static final AxisAlignedBB VOXEL_LIGHT_BULB_DOWN_AABB = new AxisAlignedBB(0.25D, 0.25D, 0.25D, 0.75D, 1.0D, 0.75D);
    protected static final AxisAlignedBB VOXEL_LIGHT_BULB_UP_AABB = new AxisAlignedBB(0.25D, 0.0D, 0.25D, 0.75D, 0.75D, 0.75D);
    protected static final AxisAlignedBB VOXEL_LIGHT_BULB_NORTH_AABB = new AxisAlignedBB(0.25D, 0.25D, 0.25D, 0.75D, 0.75D, 1.0D);
    protected static final AxisAlignedBB VOXEL_LIGHT_BULB_SOUTH_AABB = new AxisAlignedBB(0.25D, 0.25D, 0.0D, 0.75D, 0.75D, 0.75D);
    protected static final AxisAlignedBB VOXEL_LIGHT_BULB_WEST_AABB = new AxisAlignedBB(0.25D, 0.25D, 0.25D, 1.0D, 0.75D, 0.75D);
    protected static final AxisAlignedBB VOXEL_LIGHT_BULB_EAST_AABB = new AxisAlignedBB(0.0D, 0.25D, 0.25D, 0.75D, 0.75D, 0.75D);

    /**
     * Shattered voxel bulb: back to the 0.375 square, 0.3125 deep, so UP stops at 0.3125 and DOWN
     * starts at 0.6875.
     */
    protected static final AxisAlignedBB VOXEL_LIGHT_BULB_SHATTERED_DOWN_AABB = new AxisAlignedBB(0.3125D, 0.6875D, 0.3125D, 0.6875D, 1.0D, 0.6875D);
    protected static final AxisAlignedBB VOXEL_LIGHT_BULB_SHATTERED_UP_AABB = new AxisAlignedBB(0.3125D, 0.0D, 0.3125D, 0.6875D, 0.3125D, 0.6875D);
    protected static final AxisAlignedBB VOXEL_LIGHT_BULB_SHATTERED_NORTH_AABB = new AxisAlignedBB(0.3125D, 0.3125D, 0.6875D, 0.6875D, 0.6875D, 1.0D);
    protected static final AxisAlignedBB VOXEL_LIGHT_BULB_SHATTERED_SOUTH_AABB = new AxisAlignedBB(0.3125D, 0.3125D, 0.0D, 0.6875D, 0.6875D, 0.3125D);
    protected static final AxisAlignedBB VOXEL_LIGHT_BULB_SHATTERED_WEST_AABB = new AxisAlignedBB(0.6875D, 0.3125D, 0.3125D, 1.0D, 0.6875D, 0.6875D);
    protected static final AxisAlignedBB VOXEL_LIGHT_BULB_SHATTERED_EAST_AABB = new AxisAlignedBB(0.0D, 0.3125D, 0.3125D, 0.3125D, 0.6875D, 0.6875D);

    /**
     * Red lamp: a 0.375 square that is 0.375 deep, so UP stops at 0.375 and DOWN starts at 0.625.
     * Any box changed in this class must still touch the mounting side and stay short of the far
     * side, as JobsTest j2 checks for every face.
     */
    protected static final AxisAlignedBB RED_LAMP_DOWN_AABB = new AxisAlignedBB(0.3125D, 0.625D, 0.3125D, 0.6875D, 1.0D, 0.6875D);
    protected static final AxisAlignedBB RED_LAMP_UP_AABB = new AxisAlignedBB(0.3125D, 0.0D, 0.3125D, 0.6875D, 0.375D, 0.6875D);
    protected static final AxisAlignedBB RED_LAMP_NORTH_AABB = new AxisAlignedBB(0.3125D, 0.3125D, 0.625D, 0.6875D, 0.6875D, 1.0D);
    protected static final AxisAlignedBB RED_LAMP_SOUTH_AABB = new AxisAlignedBB(0.3125D, 0.3125D, 0.0D, 0.6875D, 0.6875D, 0.375D);
    protected static final AxisAlignedBB RED_LAMP_WEST_AABB = new AxisAlignedBB(0.625D, 0.3125D, 0.3125D, 1.0D, 0.6875D, 0.6875D);
    protected static final AxisAlignedBB RED_LAMP_EAST_AABB = new AxisAlignedBB(0.0D, 0.3125D, 0.3125D, 0.375D, 0.6875D, 0.6875D);

    public BlockLBulbBase(String name, boolean isOn) {
        super(name, isOn);
    }

    /**
     * A lit lamp in a World shines with the redstone power at its own position: power 6 gives
     * light 6, and two lit bulbs at different power give 6 and 12 independently (JobsTest j4). An
     * unlit lamp falls back to the fixed level set up in BlockBase. For comparison, in JobsTest j5
     * a lit fluorescent lamp under power 4 reports 15 while a bulb reports 4.
     */
    @Override
    public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos) {
        // The instanceof check keeps the cast from failing on block accesses that are not a World;
        // those get super's value even for a lit lamp.
        return isOn && world instanceof World ? ((World) world).func_175687_A(pos) : super.getLightValue(state, world, pos);
    }
}
