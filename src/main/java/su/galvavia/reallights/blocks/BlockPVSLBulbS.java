/*
 * Handles the shattered bulb, which in this class does not switch with power but hurts players and
 * creatures that click or touch it while TOUCH_SHATTERS_HIT is on. Its boxes come from the
 * LIGHT_BULB_SHATTERED set keyed by FACING, and its damage from TOUCH_SHATTERS_HIT_HEALTH_LOSS.
 */
package su.galvavia.reallights.blocks;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.AbstractSkeleton;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import su.galvavia.reallights.util.handlers.ConfigHandler;
import su.galvavia.reallights.util.handlers.SoundsHandler;

/*
  Project: RealLights
  The block of Pendant Voxel Small Light Bulb Shattered
*/

public class BlockPVSLBulbS extends BlockLBulbBase {

    /**
     * isOn is passed on unchanged, and no handler in this class reads it, so contact hurts the
     * same either way.
     */
    public BlockPVSLBulbS(String name, boolean isOn) {
        super(name, isOn);
    }

    @Nullable
    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
        // Uses the same FACING mapping as func_185496_a below, with EAST and unlisted values
        // falling to the EAST box.
        switch (blockState.func_177229_b(FACING)) {
            case WEST:
                return LIGHT_BULB_SHATTERED_WEST_AABB;
            case SOUTH:
                return LIGHT_BULB_SHATTERED_SOUTH_AABB;
            case NORTH:
                return LIGHT_BULB_SHATTERED_NORTH_AABB;
            case UP:
                return LIGHT_BULB_SHATTERED_UP_AABB;
            case DOWN:
                return LIGHT_BULB_SHATTERED_DOWN_AABB;
            case EAST:
            default:
                return LIGHT_BULB_SHATTERED_EAST_AABB;
        }
    }

    @Nullable
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        switch (state.func_177229_b(FACING)) {
            case WEST:
                return LIGHT_BULB_SHATTERED_WEST_AABB;
            case SOUTH:
                return LIGHT_BULB_SHATTERED_SOUTH_AABB;
            case NORTH:
                return LIGHT_BULB_SHATTERED_NORTH_AABB;
            case UP:
                return LIGHT_BULB_SHATTERED_UP_AABB;
            case DOWN:
                return LIGHT_BULB_SHATTERED_DOWN_AABB;
            case EAST:
            default:
                return LIGHT_BULB_SHATTERED_EAST_AABB;
        }
    }

    @Override
    public void func_180649_a(World world, BlockPos pos, EntityPlayer entity) {
        if (ConfigHandler.TOUCH_SHATTERS_HIT  && !world.field_72995_K) {
            ItemStack stack = entity.func_184614_ca();
            // The sound plays on every click while the option is on, even with an item in hand.
            // Damage follows only for an empty main hand and a false field_75098_d.
            world.func_184133_a(null, pos, SoundsHandler.TOUCH_SHATTERS_HIT, SoundCategory.BLOCKS, 0.75F, 1.0F);
            if (stack.func_190926_b() && entity instanceof EntityPlayer)
                if (!entity.field_71075_bZ.field_75098_d)
                    entity.func_70097_a(DamageSource.field_76367_g, ConfigHandler.TOUCH_SHATTERS_HIT_HEALTH_LOSS);
        }
    }

    @Override
    public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entityIn) {
        // Unlike the intact bulb's heat check, there is no isOn test here, so any qualifying
        // entity is hurt on contact. That means a player unless field_75098_d is true, or
        // otherwise an EntityLivingBase that is not an EntityItem or an AbstractSkeleton.
        if (ConfigHandler.TOUCH_SHATTERS_HIT && !world.field_72995_K && (entityIn instanceof EntityPlayer ? !((EntityPlayer) entityIn).field_71075_bZ.field_75098_d : entityIn instanceof EntityLivingBase && !(entityIn instanceof EntityItem) && (!(entityIn instanceof AbstractSkeleton)))) {
            entityIn.func_70097_a(DamageSource.field_76367_g, ConfigHandler.TOUCH_SHATTERS_HIT_HEALTH_LOSS);
        }
    }
}
