/*
 * Behaves like the plain lamp block but uses the FL_LAMP90_*_AABB boxes. Both box methods pick a
 * box from the FACING value, so hit outline and collision shape agree. If TOUCH_SHATTERS_HIT is
 * enabled, a bare-handed click by a non-creative player and contact by a qualifying living entity
 * each cost TOUCH_SHATTERS_HIT_HEALTH_LOSS, on the server only.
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

public class BlockFLampS90 extends BlockFLampBase {

    public BlockFLampS90(String name, boolean isOn) {
        super(name, isOn);
    }

    /*
    * Собственно, связанную с геометрией логику
    */
    @Nullable
    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
        // Any facing not matched here, which means EAST, returns the EAST box below.
        switch(blockState.func_177229_b(FACING)) {
            case WEST: return FL_LAMP90_WEST_AABB;
            case SOUTH: return FL_LAMP90_SOUTH_AABB;
            case NORTH: return FL_LAMP90_NORTH_AABB;
            case UP: return FL_LAMP90_UP_AABB;
            case DOWN: return FL_LAMP90_DOWN_AABB;
        }
        return FL_LAMP90_EAST_AABB;
    }

    /**
     * Mirrors the mapping above so selection and collision use one box.
     */
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        switch(state.func_177229_b(FACING)) {
            case WEST: return FL_LAMP90_WEST_AABB;
            case SOUTH: return FL_LAMP90_SOUTH_AABB;
            case NORTH: return FL_LAMP90_NORTH_AABB;
            case UP: return FL_LAMP90_UP_AABB;
            case DOWN: return FL_LAMP90_DOWN_AABB;
        }
        return FL_LAMP90_EAST_AABB;
    }

    /*
     * Мгновенный удар площадью ладони
     */
    public void func_180649_a(World world, BlockPos pos, EntityPlayer entity) {
        // The config check comes first, so disabling it silences the click sound too.
        if(!ConfigHandler.TOUCH_SHATTERS_HIT) {
            return;
        }
        if(!world.field_72995_K) {
            ItemStack stack = entity.func_184614_ca();
            // Played before the hand check, so holding a tool still makes the sound but causes no
            // damage.
            world.func_184133_a(null, pos, SoundsHandler.TOUCH_SHATTERS_HIT, SoundCategory.BLOCKS, 0.75F, 1F);
            if (!stack.func_190926_b()) {
                return;
            } else {
                if (entity instanceof EntityPlayer && !entity.field_71075_bZ.field_75098_d) {
                    entity.func_70097_a(DamageSource.field_76367_g, ConfigHandler.TOUCH_SHATTERS_HIT_HEALTH_LOSS);
                }
            }
        }
    }

    /**
     * Called for each entity inside the box, so damage repeats for as long as the contact lasts.
     */
    public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entityIn) {
        if(!ConfigHandler.TOUCH_SHATTERS_HIT) {
            return;
        }
        if(!world.field_72995_K) {
            // For players only creative mode protects; non-players must be EntityLivingBase and
            // not an AbstractSkeleton, e.g. a cow is hurt, a skeleton or a dropped item is not.
            if(entityIn instanceof EntityPlayer ? !((EntityPlayer)entityIn).field_71075_bZ.field_75098_d :
                    entityIn instanceof EntityLivingBase && !(entityIn instanceof EntityItem) && !(entityIn instanceof AbstractSkeleton)) {
                entityIn.func_70097_a(DamageSource.field_76367_g, ConfigHandler.TOUCH_SHATTERS_HIT_HEALTH_LOSS);
            }
        }
    }
}
