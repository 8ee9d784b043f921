/*
 * The shattered form of the bulb, with smaller LIGHT_BULB_SHATTERED_*_AABB boxes chosen from
 * FACING for both selection and collision. When TOUCH_SHATTERS_HIT is enabled, touching it hurts,
 * on the server only. A player clicking with an empty main hand, or a living entity in contact,
 * loses TOUCH_SHATTERS_HIT_HEALTH_LOSS. Nothing here changes the block's state, so it stays
 * shattered.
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

public class BlockLBulbS extends BlockLBulbBase {

    public BlockLBulbS(String name, boolean isOn) {
        super(name, isOn);
    }

    /*
     * Собственно, связанную с геометрией логику
     */
    @Nullable
    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
        // EAST is not listed and is handled by the return after the switch.
        switch (blockState.func_177229_b(FACING)) {
            case WEST: return LIGHT_BULB_SHATTERED_WEST_AABB;
            case SOUTH: return LIGHT_BULB_SHATTERED_SOUTH_AABB;
            case NORTH: return LIGHT_BULB_SHATTERED_NORTH_AABB;
            case UP: return LIGHT_BULB_SHATTERED_UP_AABB;
            case DOWN: return LIGHT_BULB_SHATTERED_DOWN_AABB;
        }
        return LIGHT_BULB_SHATTERED_EAST_AABB;
    }

    @Nullable
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        // Kept identical to the collision mapping so targeting and collision use the same box.
        switch (state.func_177229_b(FACING)) {
            case WEST: return LIGHT_BULB_SHATTERED_WEST_AABB;
            case SOUTH: return LIGHT_BULB_SHATTERED_SOUTH_AABB;
            case NORTH: return LIGHT_BULB_SHATTERED_NORTH_AABB;
            case UP: return LIGHT_BULB_SHATTERED_UP_AABB;
            case DOWN: return LIGHT_BULB_SHATTERED_DOWN_AABB;
        }
        return LIGHT_BULB_SHATTERED_EAST_AABB;
    }

    /*
     * Мгновенный удар площадью ладони
     */
    public void func_180649_a(World world, BlockPos pos, EntityPlayer entity) {
        // When the switch is off, clicks produce neither sound nor damage.
        if(!ConfigHandler.TOUCH_SHATTERS_HIT) {
            return;
        }
        if(!world.field_72995_K) {
            ItemStack stack = entity.func_184614_ca();
            // The sound is played for any held item; a non-empty hand then returns before damage.
            world.func_184133_a(null, pos, SoundsHandler.TOUCH_SHATTERS_HIT, SoundCategory.BLOCKS, 0.75F, 1F);
            if (!stack.func_190926_b()) {
                return;
            } else {
                // Creative-mode players are spared.
                if (entity instanceof EntityPlayer && !entity.field_71075_bZ.field_75098_d) {
                    entity.func_70097_a(DamageSource.field_76367_g, ConfigHandler.TOUCH_SHATTERS_HIT_HEALTH_LOSS);
                }
            }
        }
    }

    /**
     * Fires each time an entity is inside the box, so standing in it keeps causing damage.
     */
    public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entityIn) {
        if(!ConfigHandler.TOUCH_SHATTERS_HIT) {
            return;
        }
        if(!world.field_72995_K) {
            // Non-creative players, and living non-player entities other than AbstractSkeleton
            // ones, are hurt; e.g. a spider takes damage, a skeleton does not.
            if(entityIn instanceof EntityPlayer ? !((EntityPlayer)entityIn).field_71075_bZ.field_75098_d :
                    entityIn instanceof EntityLivingBase && !(entityIn instanceof EntityItem) && !(entityIn instanceof AbstractSkeleton)) {
                entityIn.func_70097_a(DamageSource.field_76367_g, ConfigHandler.TOUCH_SHATTERS_HIT_HEALTH_LOSS);
            }
        }
    }
}
