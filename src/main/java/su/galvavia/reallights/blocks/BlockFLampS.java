/*
 * A BlockFLampBase variant whose hit and collision boxes follow the block's FACING property. When
 * the TOUCH_SHATTERS_HIT config switch is on, it also hurts a player who clicks it bare-handed and
 * any living entity that overlaps it. Both damage paths run only on the server and deal
 * TOUCH_SHATTERS_HIT_HEALTH_LOSS.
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

public class BlockFLampS extends BlockFLampBase {

    public BlockFLampS(String name, boolean isOn) {
        super(name, isOn);
    }

    /*
    * Собственно, связанную с геометрией логику
    */
    @Nullable
    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
        // EAST has no case of its own, so it, like any value not listed, falls through to the EAST
        // box after the switch.
        switch(blockState.func_177229_b(FACING)) {
            case WEST: return FL_LAMP_WEST_AABB;
            case SOUTH: return FL_LAMP_SOUTH_AABB;
            case NORTH: return FL_LAMP_NORTH_AABB;
            case UP: return FL_LAMP_UP_AABB;
            case DOWN: return FL_LAMP_DOWN_AABB;
        }
        return FL_LAMP_EAST_AABB;
    }

    /**
     * Gives the same box per facing as the method above, so the outline a player targets matches
     * the shape entities collide with.
     */
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        switch(state.func_177229_b(FACING)) {
            case WEST: return FL_LAMP_WEST_AABB;
            case SOUTH: return FL_LAMP_SOUTH_AABB;
            case NORTH: return FL_LAMP_NORTH_AABB;
            case UP: return FL_LAMP_UP_AABB;
            case DOWN: return FL_LAMP_DOWN_AABB;
        }
        return FL_LAMP_EAST_AABB;
    }

    /*
     * Мгновенный удар площадью ладони
     */
    public void func_180649_a(World world, BlockPos pos, EntityPlayer entity) {
        // With the switch off, a click does nothing at all, not even the sound.
        if(!ConfigHandler.TOUCH_SHATTERS_HIT) {
            return;
        }
        if(!world.field_72995_K) {
            ItemStack stack = entity.func_184614_ca();
                // The sound plays on every server-side click, including clicks with an item in
                // hand; only the damage below needs an empty main hand.
                world.func_184133_a(null, pos, SoundsHandler.TOUCH_SHATTERS_HIT, SoundCategory.BLOCKS, 0.75F, 1F);
                if (!stack.func_190926_b()) {
                    return;
                } else {
                    // Players in creative mode take no damage.
                    if (entity instanceof EntityPlayer && !entity.field_71075_bZ.field_75098_d) {
                        entity.func_70097_a(DamageSource.field_76367_g, ConfigHandler.TOUCH_SHATTERS_HIT_HEALTH_LOSS);
                    }
                }
        }
    }

    public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entityIn) {
        if(!ConfigHandler.TOUCH_SHATTERS_HIT) {
            return;
        }
        if(!world.field_72995_K) {
            // Players are hurt unless in creative mode; any other entity must be living and not an
            // AbstractSkeleton, so a zombie walking into the box is hurt while a skeleton is not.
            if(entityIn instanceof EntityPlayer ? !((EntityPlayer)entityIn).field_71075_bZ.field_75098_d :
                    entityIn instanceof EntityLivingBase && !(entityIn instanceof EntityItem) && !(entityIn instanceof AbstractSkeleton)) {
                entityIn.func_70097_a(DamageSource.field_76367_g, ConfigHandler.TOUCH_SHATTERS_HIT_HEALTH_LOSS);
            }
        }
    }
}
