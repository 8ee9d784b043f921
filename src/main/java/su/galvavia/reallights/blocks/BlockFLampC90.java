/*
 * Caged lamp variant on the FL_LAMP90 boxes, toggled by redstone between
 * BLOCK_FLUORESCENT_LAMP_CAGED_90 and BLOCK_FLUORESCENT_LAMP_CAGED_ON_90. Placement and neighbor
 * changes run the same server-only swap, and each new state takes FACING from the old one. No
 * shock or shatter handling appears in this class.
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

public class BlockFLampC90 extends BlockFLampBase {
    public BlockFLampC90(String name, boolean isOn) {
        super(name, isOn);
    }


    /**
     * FACING selects an FL_LAMP90 box; EAST is reached by falling out of the switch.
     */
    @Nullable
    @SuppressWarnings("deprecation")
    public AxisAlignedBB func_180646_a(IBlockState blockState,
    IBlockAccess worldIn, BlockPos pos) {
        switch (blockState.func_177229_b(FACING)) {
            case WEST:
                return FL_LAMP90_WEST_AABB;
            case SOUTH:
                return FL_LAMP90_SOUTH_AABB;
            case NORTH:
                return FL_LAMP90_NORTH_AABB;
            case UP:
                return FL_LAMP90_UP_AABB;
            case DOWN:
                return FL_LAMP90_DOWN_AABB;
        }

        return FL_LAMP90_EAST_AABB;
    }


    /**
     * Kept in step with the collision mapping above.
     */
    public AxisAlignedBB func_185496_a(IBlockState state,
    IBlockAccess source, BlockPos pos) {
        switch (state.func_177229_b(FACING)) {
            case WEST:
                return FL_LAMP90_WEST_AABB;
            case SOUTH:
                return FL_LAMP90_SOUTH_AABB;
            case NORTH:
                return FL_LAMP90_NORTH_AABB;
            case UP:
                return FL_LAMP90_UP_AABB;
            case DOWN:
                return FL_LAMP90_DOWN_AABB;
        }

        return FL_LAMP90_EAST_AABB;
    }


    /**
     * On placement the boolean power check decides: a lit, unpowered lamp goes dark without sound,
     * and an unlit, powered lamp lights with a 0.2 volume sound. The target's default state would
     * lose FACING unless it is copied, which is why every swap reads it from the old state.
     */
    public void func_176213_c(World worldIn, BlockPos pos,
    IBlockState state) {
        if (!worldIn.field_72995_K) {
            if (isOn && !worldIn.func_175640_z(pos)) {
                worldIn.func_180501_a(pos,
			    BlockInit.BLOCK_FLUORESCENT_LAMP_CAGED_90
                .func_176223_P().func_177226_a(FACING,
                state.func_177229_b(FACING)), 2);
            } else if (!isOn && worldIn.func_175640_z(pos)) {
				worldIn.func_184133_a(null, pos,
					SoundsHandler.FLUORESCENT_LAMP_TURN_ON,
					SoundCategory.BLOCKS, 0.2F, 1.0F);

				worldIn.func_180501_a(pos,
					BlockInit.BLOCK_FLUORESCENT_LAMP_CAGED_ON_90
					.func_176223_P().func_177226_a(FACING,
					state.func_177229_b(FACING)), 2);
            }
        }
    }


    /**
     * A power level greater than 0 lights the lamp, and 0 switches it off. When the lamp is
     * already in the matching form, neither branch runs, so no sound or block change repeats on
     * every neighbor update.
     */
    public void func_189540_a(IBlockState state, World world,
    BlockPos pos, Block neighborBlock, BlockPos fromPos) {
        if (!world.field_72995_K) {
            if (!isOn && world.func_175687_A(pos) > 0) {
				world.func_184133_a(null, pos,
					SoundsHandler.FLUORESCENT_LAMP_TURN_ON,
					SoundCategory.BLOCKS, 0.2F, 1.0F);

				world.func_180501_a(pos,
					BlockInit.BLOCK_FLUORESCENT_LAMP_CAGED_ON_90
					.func_176223_P().func_177226_a(FACING,
					state.func_177229_b(FACING)), 2);
            } else if (isOn && world.func_175687_A(pos) <= 0) {
                world.func_180501_a(pos,
		        BlockInit.BLOCK_FLUORESCENT_LAMP_CAGED_90
		        .func_176223_P().func_177226_a(FACING,
	            state.func_177229_b(FACING)), 2);
            }
        }
    }
}
