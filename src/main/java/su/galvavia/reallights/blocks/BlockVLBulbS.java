/*
 * Implements the shattered bulb block that the bulbs turn into when they break; it only hurts what
 * touches it. Its box comes from FACING. Clicks play a hit sound and hurt bare-handed,
 * non-creative players. Collisions hurt non-creative players and living entities other than
 * skeletons. Both behaviours are gated by one config switch and run on the server only.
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

public class BlockVLBulbS extends BlockLBulbBase {

    public BlockVLBulbS(String name, boolean isOn) {
        super(name, isOn);
    }

    /**
     * The box comes from the shattered set, chosen by FACING alone. Both box methods return the
     * same box for a given facing.
     */
    @Nullable
    @Override
    public AxisAlignedBB func_180646_a(IBlockState blockState,
            IBlockAccess worldIn,
            BlockPos pos) {
        switch (blockState.func_177229_b(FACING)) {
            case WEST:
                return VOXEL_LIGHT_BULB_SHATTERED_WEST_AABB;
            case SOUTH:
                return VOXEL_LIGHT_BULB_SHATTERED_SOUTH_AABB;
            case NORTH:
                return VOXEL_LIGHT_BULB_SHATTERED_NORTH_AABB;
            case UP:
                return VOXEL_LIGHT_BULB_SHATTERED_UP_AABB;
            case DOWN:
                return VOXEL_LIGHT_BULB_SHATTERED_DOWN_AABB;
            case EAST:
                return VOXEL_LIGHT_BULB_SHATTERED_EAST_AABB;
            // Facings not listed above fall back to the east box.
            default:
                return VOXEL_LIGHT_BULB_SHATTERED_EAST_AABB;
        }
    }

    /* Returns the current state of block's bounding box */
    @Nullable
    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        switch (state.func_177229_b(FACING)) {
            case WEST:
                return VOXEL_LIGHT_BULB_SHATTERED_WEST_AABB;
            case SOUTH:
                return VOXEL_LIGHT_BULB_SHATTERED_SOUTH_AABB;
            case NORTH:
                return VOXEL_LIGHT_BULB_SHATTERED_NORTH_AABB;
            case UP:
                return VOXEL_LIGHT_BULB_SHATTERED_UP_AABB;
            case DOWN:
                return VOXEL_LIGHT_BULB_SHATTERED_DOWN_AABB;
            case EAST:
                return VOXEL_LIGHT_BULB_SHATTERED_EAST_AABB;
            default:
                return VOXEL_LIGHT_BULB_SHATTERED_EAST_AABB;
        }
    }

    /* Check if clicked by the player */
    @Override
    public void func_180649_a(World world, BlockPos pos, EntityPlayer entity) {
        // With the switch off, clicking does nothing at all, not even a sound.
        if (ConfigHandler.TOUCH_SHATTERS_HIT && !world.field_72995_K) {
            ItemStack stack = entity.func_184614_ca();
            // The sound plays on every server-side click, even with an item in hand or in creative
            // mode. Only the damage below is restricted.
            world.func_184133_a(null, pos, SoundsHandler.TOUCH_SHATTERS_HIT, SoundCategory.BLOCKS, 0.75F, 1.0F);
            // Damage needs an empty main hand and a non-creative player. The amount is a config
            // value.
            if (stack.func_190926_b() && entity instanceof EntityPlayer && !entity.field_71075_bZ.field_75098_d) {
                entity.func_70097_a(DamageSource.field_76367_g, ConfigHandler.TOUCH_SHATTERS_HIT_HEALTH_LOSS);
            }
        }
    }

    /* Entity onCollideWithBlock */
    @Override
    public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entityIn) {
        if (ConfigHandler.TOUCH_SHATTERS_HIT && !world.field_72995_K) {
            // Non-creative players, or living entities other than skeletons, are hurt. Unlike a
            // click, contact ignores what the entity holds and plays no sound.
            if (((entityIn instanceof EntityPlayer) ? (!((EntityPlayer) entityIn).field_71075_bZ.field_75098_d) : (entityIn instanceof EntityLivingBase) && !(entityIn instanceof EntityItem) && !(entityIn instanceof AbstractSkeleton))) {
                entityIn.func_70097_a(DamageSource.field_76367_g, ConfigHandler.TOUCH_SHATTERS_HIT_HEALTH_LOSS);
            }
        }
    }
}
