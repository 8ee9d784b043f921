/*
 * Switches a red lamp between the BLOCK_RED_LAMP and BLOCK_RED_LAMP_ON blocks by redstone power,
 * carrying FACING over so the lamp keeps its orientation. Placement and neighbour updates both run
 * the check where field_72995_K is false, and only turning on makes a sound.
 */
package su.galvavia.reallights.blocks;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import su.galvavia.reallights.init.BlockInit;
import su.galvavia.reallights.util.handlers.SoundsHandler;

/*
  Project: RealLights
  The block of Red Lamp
*/

public class BlockRedLamp extends BlockLBulbBase {

    /**
     * isOn marks which of the two lamp blocks this instance is, and it decides the direction of
     * each swap below.
     */
    public BlockRedLamp(String name, boolean isOn) {
        super(name, isOn);
    }

    @Nullable
    @Override
    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
        // EAST and any unlisted FACING return the EAST box, and func_185496_a repeats the mapping
        // for the other box query.
        switch (blockState.func_177229_b(FACING)) {
            case WEST:
                return RED_LAMP_WEST_AABB;
            case SOUTH:
                return RED_LAMP_SOUTH_AABB;
            case NORTH:
                return RED_LAMP_NORTH_AABB;
            case UP:
                return RED_LAMP_UP_AABB;
            case DOWN:
                return RED_LAMP_DOWN_AABB;
            case EAST:
            default:
                return RED_LAMP_EAST_AABB;
        }
    }

    @Nullable
    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        switch (state.func_177229_b(FACING)) {
            case WEST:
                return RED_LAMP_WEST_AABB;
            case SOUTH:
                return RED_LAMP_SOUTH_AABB;
            case NORTH:
                return RED_LAMP_NORTH_AABB;
            case UP:
                return RED_LAMP_UP_AABB;
            case DOWN:
                return RED_LAMP_DOWN_AABB;
            case EAST:
            default:
                return RED_LAMP_EAST_AABB;
        }
    }

    @Override
    public void func_176213_c(World worldIn, BlockPos pos, IBlockState state) {
        // At placement, a lit lamp without func_175640_z power goes back to BLOCK_RED_LAMP with no
        // sound. An unlit lamp with that power plays BULB_LAMP_TURN_ON and lights. Any other case
        // leaves the block alone.
        if (!worldIn.field_72995_K) {
            if (isOn && !worldIn.func_175640_z(pos)) {
                worldIn.func_180501_a(pos, BlockInit.BLOCK_RED_LAMP.func_176223_P().func_177226_a(FACING, state.func_177229_b(FACING)), 2);
            } else if (!isOn && worldIn.func_175640_z(pos)) {
                worldIn.func_184133_a(null, pos, SoundsHandler.BULB_LAMP_TURN_ON, SoundCategory.BLOCKS, 0.5f, 1);
                // Brightness is func_175687_A at this lamp's own position, not set on the shared
                // BLOCK_RED_LAMP_ON instance. 15 gives 15 and 3 gives 3.
                worldIn.func_180501_a(pos, BlockInit.BLOCK_RED_LAMP_ON.func_176223_P().func_177226_a(FACING, state.func_177229_b(FACING)), 2);
            }
        }
    }

    @Override
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block neighborBlock, BlockPos fromPos) {
        // Neighbour updates use func_175687_A(pos). A value of 0 turns a lit lamp off, and any
        // positive value, such as 1, turns an unlit lamp on. A lamp that already matches stays
        // put, so the sound does not repeat on each update.
        if (!world.field_72995_K) {
            if (!isOn && world.func_175687_A(pos) > 0) {
                world.func_184133_a(null, pos, SoundsHandler.BULB_LAMP_TURN_ON, SoundCategory.BLOCKS, 0.5f, 1);
                world.func_180501_a(pos, BlockInit.BLOCK_RED_LAMP_ON.func_176223_P().func_177226_a(FACING, state.func_177229_b(FACING)), 2);
            } else if (isOn && world.func_175687_A(pos) <= 0) {
                world.func_180501_a(pos, BlockInit.BLOCK_RED_LAMP.func_176223_P().func_177226_a(FACING, state.func_177229_b(FACING)), 2);
            }
        }
    }
}
