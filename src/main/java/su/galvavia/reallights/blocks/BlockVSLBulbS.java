/*
 * Shattered light-bulb block whose shape and contact damage depend on its state and the mod
 * config. Both bounding-box methods map the FACING property of the state to one of six shattered
 * boxes. The two contact handlers, one taking the player who hit the block and one taking any
 * entity inside it, act only when TOUCH_SHATTERS_HIT is on and the world is not the client copy,
 * so sound and damage are applied once, by the server.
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

public class BlockVSLBulbS extends BlockLBulbBase {

    public BlockVSLBulbS(String name, boolean isOn) {
        super(name, isOn);
    }

    @Nullable
    @Override
    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
        // Any facing not listed, EAST included, falls to the default branch, so the east box is
        // also the fallback.
        switch (blockState.func_177229_b(FACING)) {
            case WEST: return LIGHT_BULB_SHATTERED_WEST_AABB;
            case SOUTH: return LIGHT_BULB_SHATTERED_SOUTH_AABB;
            case NORTH: return LIGHT_BULB_SHATTERED_NORTH_AABB;
            case UP: return LIGHT_BULB_SHATTERED_UP_AABB;
            case DOWN: return LIGHT_BULB_SHATTERED_DOWN_AABB;
            default: return LIGHT_BULB_SHATTERED_EAST_AABB;
        }
    }

    @Nullable
    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        // Same facing-to-box mapping as the method above, so both shapes always match; a change to
        // one should be mirrored in the other.
        switch (state.func_177229_b(FACING)) {
            case WEST: return LIGHT_BULB_SHATTERED_WEST_AABB;
            case SOUTH: return LIGHT_BULB_SHATTERED_SOUTH_AABB;
            case NORTH: return LIGHT_BULB_SHATTERED_NORTH_AABB;
            case UP: return LIGHT_BULB_SHATTERED_UP_AABB;
            case DOWN: return LIGHT_BULB_SHATTERED_DOWN_AABB;
            default: return LIGHT_BULB_SHATTERED_EAST_AABB;
        }
    }

    @Override
    public void func_180649_a(World world, BlockPos pos, EntityPlayer entity)
    {
        if (ConfigHandler.TOUCH_SHATTERS_HIT && !world.field_72995_K) {
            // Only the main-hand stack is read, so an item held in the off hand still counts as
            // bare-handed.
            ItemStack stack = entity.func_184614_ca();
            // A null player argument makes the sound play to every nearby listener, at volume 0.75
            // and normal pitch 1.0.
            world.func_184133_a(null, pos,
                    SoundsHandler.TOUCH_SHATTERS_HIT,
                    SoundCategory.BLOCKS, 0.75F, 1.0F);

            // Hitting the shattered bulb bare-handed hurts players outside creative mode
            if (stack.func_190926_b() && entity instanceof EntityPlayer && !entity.field_71075_bZ.field_75098_d)
            {
                // Each hit costs the configured health loss, independent of how long the player
                // keeps hitting.
                entity.func_70097_a(DamageSource.field_76367_g, ConfigHandler.TOUCH_SHATTERS_HIT_HEALTH_LOSS);
            }
        }
    }

    @Override
    public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entityIn) {
        if (ConfigHandler.TOUCH_SHATTERS_HIT && !world.field_72995_K) {
            // Non-creative players and living entities other than skeletons get hurt
            if (entityIn instanceof EntityPlayer
                    ? !((EntityPlayer)entityIn).field_71075_bZ.field_75098_d
                    : entityIn instanceof EntityLivingBase
                    && !(entityIn instanceof EntityItem)
                    && !(entityIn instanceof AbstractSkeleton)) {
                entityIn.func_70097_a(DamageSource.field_76367_g, ConfigHandler.TOUCH_SHATTERS_HIT_HEALTH_LOSS);
            }
        }
    }
}
