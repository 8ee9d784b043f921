/*
 * Holds the twelve boxes shared by the fluorescent lamp blocks, six per orientation, keyed by the
 * face the lamp was placed against; the constructor only passes the name and the lit flag on.
 */
package su.galvavia.reallights.blocks;

import net.minecraft.util.math.AxisAlignedBB;

/**
 * Base of the fluorescent lamps. Each box lies against the face the lamp is mounted on, FACING
 * being the clicked face: FL_LAMP runs across the face, FL_LAMP90 is turned by 90 degrees.
 */
public abstract class BlockFLampBase extends BlockBase {
    /**
     * Each FL_LAMP box is a full block long, 0.25 wide (0.375 to 0.625) and 0.125 thick; DOWN
     * spans y 0.875 to 1, so the lamp hangs under the block above, while UP spans 0 to 0.125 on
     * the floor.
     */
    protected static final AxisAlignedBB FL_LAMP_DOWN_AABB = new AxisAlignedBB(0.0D, 0.875D, 0.375D, 1.0D, 1.0D, 0.625D);
    protected static final AxisAlignedBB FL_LAMP_UP_AABB = new AxisAlignedBB(0.0D, 0.0D, 0.375D, 1.0D, 0.125D, 0.625D);
    protected static final AxisAlignedBB FL_LAMP_NORTH_AABB = new AxisAlignedBB(0.0D, 0.375D, 0.875D, 1.0D, 0.625D, 1.0D);
    protected static final AxisAlignedBB FL_LAMP_SOUTH_AABB = new AxisAlignedBB(0.0D, 0.375D, 0.0D, 1.0D, 0.625D, 0.125D);
    protected static final AxisAlignedBB FL_LAMP_WEST_AABB = new AxisAlignedBB(0.875D, 0.375D, 0.0D, 1.0D, 0.625D, 1.0D);
    protected static final AxisAlignedBB FL_LAMP_EAST_AABB = new AxisAlignedBB(0.0D, 0.375D, 0.0D, 0.125D, 0.625D, 1.0D);

    /**
     * Same size, with the long side moved to the other axis of the face: DOWN runs along z here
     * instead of x, and NORTH runs up along y instead of along x.
     */
    protected static final AxisAlignedBB FL_LAMP90_DOWN_AABB = new AxisAlignedBB(0.375D, 0.875D, 0.0D, 0.625D, 1.0D, 1.0D);
    protected static final AxisAlignedBB FL_LAMP90_UP_AABB = new AxisAlignedBB(0.375D, 0.0D, 0.0D, 0.625D, 0.125D, 1.0D);
    protected static final AxisAlignedBB FL_LAMP90_NORTH_AABB = new AxisAlignedBB(0.375D, 0.0D, 0.875D, 0.625D, 1.0D, 1.0D);
    protected static final AxisAlignedBB FL_LAMP90_SOUTH_AABB = new AxisAlignedBB(0.375D, 0.0D, 0.0D, 0.625D, 1.0D, 0.125D);
    protected static final AxisAlignedBB FL_LAMP90_WEST_AABB = new AxisAlignedBB(0.875D, 0.0D, 0.375D, 1.0D, 1.0D, 0.625D);
    protected static final AxisAlignedBB FL_LAMP90_EAST_AABB = new AxisAlignedBB(0.0D, 0.0D, 0.375D, 0.125D, 1.0D, 0.625D);

    public BlockFLampBase(String name, boolean isOn) {
        super(name, isOn);
    }
}
