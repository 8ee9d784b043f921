/*
 * Drives a pendant bulb that swaps between an unlit, a lit and a shattered block held in
 * BlockInit, copying FACING into each new state so the bulb keeps its orientation. Power checks at
 * placement and at neighbour updates switch it between the unlit and lit blocks, going by this
 * instance's isOn. Clicks and contact can shock, burn or shatter it, each under a ConfigHandler
 * switch. All world changes run only where field_72995_K is false, and shattering a lit bulb also
 * sends particle packets through CommonProxy.simpleNetworkWrapper.
 */
package su.galvavia.reallights.blocks;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.AbstractSkeleton;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.entity.projectile.EntityFireball;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.init.Enchantments;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.NetworkRegistry;

import su.galvavia.reallights.init.BlockInit;
import su.galvavia.reallights.proxy.CommonProxy;
import su.galvavia.reallights.util.handlers.ConfigHandler;
import su.galvavia.reallights.util.handlers.ParticleMessageHandler;
import su.galvavia.reallights.util.handlers.SoundsHandler;

/*
  Project: RealLights
  The block of Pendant Voxel Small Light Bulb
*/
public class BlockPVSLBulb extends BlockLBulbBase {

    /**
     * isOn goes to BlockLBulbBase; each handler below reads it to tell whether this instance is
     * the lit or the unlit side of a swap.
     */
    public BlockPVSLBulb(String name, boolean isOn) {
        super(name, isOn);
    }

    @Nullable
    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
        // Picks the box from the state's FACING, and EAST or any value not listed falls through to
        // the EAST box. func_185496_a below repeats the same mapping, so a change to the boxes
        // must be made in both.
        switch (blockState.func_177229_b(FACING)) {
            case WEST:
                return LIGHT_BULB_WEST_AABB;
            case SOUTH:
                return LIGHT_BULB_SOUTH_AABB;
            case NORTH:
                return LIGHT_BULB_NORTH_AABB;
            case UP:
                return LIGHT_BULB_UP_AABB;
            case DOWN:
                return LIGHT_BULB_DOWN_AABB;
            case EAST:
            default:
                return LIGHT_BULB_EAST_AABB;
        }
    }

    @Nullable
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        switch (state.func_177229_b(FACING)) {
            case WEST:
                return LIGHT_BULB_WEST_AABB;
            case SOUTH:
                return LIGHT_BULB_SOUTH_AABB;
            case NORTH:
                return LIGHT_BULB_NORTH_AABB;
            case UP:
                return LIGHT_BULB_UP_AABB;
            case DOWN:
                return LIGHT_BULB_DOWN_AABB;
            case EAST:
            default:
                return LIGHT_BULB_EAST_AABB;
        }
    }

    @Override
    public void func_176213_c(World worldIn, BlockPos pos, IBlockState state) {
        // Only one branch can fire. A lit bulb that finds func_175640_z false at placement drops
        // to the unlit block with no sound, and an unlit bulb that finds it true plays the turn-on
        // sound at volume 0.5 and becomes lit. In the matching cases nothing changes.
        if (!worldIn.field_72995_K) {
            if (isOn && !worldIn.func_175640_z(pos)) {
                worldIn.func_180501_a(pos, BlockInit.BLOCK_PENDANT_VOXEL_SMALL_LIGHT_BULB.func_176223_P().func_177226_a(FACING, state.func_177229_b(FACING)), 2);
            } else if (!isOn && worldIn.func_175640_z(pos)) {
                worldIn.func_184133_a(null, pos, SoundsHandler.BULB_LAMP_TURN_ON, SoundCategory.BLOCKS, 0.5f, 1);
                // The single shared BLOCK_PENDANT_VOXEL_SMALL_LIGHT_BULB_ON instance is left as it is;
                // each lit bulb's light is the power at its own position: 15 gives 15 and 6 gives 6.
                worldIn.func_180501_a(pos, BlockInit.BLOCK_PENDANT_VOXEL_SMALL_LIGHT_BULB_ON.func_176223_P().func_177226_a(FACING, state.func_177229_b(FACING)), 2);
            }
        }
    }

    @Override
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block neighborBlock, BlockPos fromPos) {
        // This test compares func_175687_A(pos) with zero instead of using func_175640_z. A value
        // of 0 turns a lit bulb off, and any positive value, such as 1, turns an unlit bulb on. A
        // bulb already in the matching block is left alone, so the sound does not replay on every
        // neighbour update.
        if (!world.field_72995_K) {
            if (!isOn && world.func_175687_A(pos) > 0) {
                world.func_184133_a(null, pos, SoundsHandler.BULB_LAMP_TURN_ON, SoundCategory.BLOCKS, 0.5f, 1);
                world.func_180501_a(pos, BlockInit.BLOCK_PENDANT_VOXEL_SMALL_LIGHT_BULB_ON.func_176223_P().func_177226_a(FACING, state.func_177229_b(FACING)), 2);
            } else if (isOn && world.func_175687_A(pos) <= 0) {
                world.func_180501_a(pos, BlockInit.BLOCK_PENDANT_VOXEL_SMALL_LIGHT_BULB.func_176223_P().func_177226_a(FACING, state.func_177229_b(FACING)), 2);
            }
        }
    }

    @Override
    public void func_180649_a(World world, BlockPos pos, EntityPlayer entity) {
        if (!world.field_72995_K) {
            // The state is read from the world so that the shattered replacement keeps the bulb's
            // current FACING.
            IBlockState blockState = world.func_180495_p(pos);
            ItemStack stack = entity.func_184614_ca();
            // An empty hand on a lit bulb with ELECTRIC_SHOCK on gives a shock. The sound always
            // plays, and ELECTRIC_SHOCK_HEALTH_LOSS damage applies only when field_75098_d is
            // false. An empty hand in any other case skips both branches, because the else branch
            // needs a non-empty stack.
            if (stack.func_190926_b() && ConfigHandler.ELECTRIC_SHOCK && isOn) {
                world.func_184133_a(null, pos, SoundsHandler.ELECTRICSHOCK, SoundCategory.BLOCKS, 0.75f, 1.0f);
                if (entity instanceof EntityPlayer)
                    if (!entity.field_71075_bZ.field_75098_d)
                        entity.func_70097_a(DamageSource.field_180137_b, ConfigHandler.ELECTRIC_SHOCK_HEALTH_LOSS);
            }
            else if (ConfigHandler.LAMP_BREAK_BY_ITEMS && EnchantmentHelper.func_77506_a(Enchantments.field_185306_r, stack) <= 0 && !stack.func_190926_b()) {
                // This branch needs LAMP_BREAK_BY_ITEMS on and a held stack with a zero level of
                // Enchantments.field_185306_r. The break sound follows isOn, and the bulb shatters
                // whether it is lit or not.
                world.func_184133_a(null, pos, isOn ? SoundsHandler.LAMP_ON_BREAK : SoundsHandler.LAMP_OFF_BREAK, SoundCategory.BLOCKS, 1, 1);
                world.func_180501_a(pos, BlockInit.BLOCK_PENDANT_VOXEL_SMALL_LIGHT_BULB_SHATTERED.func_176223_P().func_177226_a(FACING, blockState.func_177229_b(FACING)), 2);
                // Only a lit bulb sends particles. The same packet goes out nine times (i from 1
                // to 9), each time to a target point with a new Gaussian offset of scale 1.5 on
                // each axis, and a range of nextGaussian() times 20.
                if (isOn) {
                    ParticleMessageHandler particlePacket = new ParticleMessageHandler(pos);
                    for (int i = 1; i < 10; ++i) {
                        NetworkRegistry.TargetPoint target = new NetworkRegistry.TargetPoint(world.field_73011_w.getDimension(), pos.func_177958_n() - world.field_73012_v.nextGaussian() * 1.5, pos.func_177956_o() - world.field_73012_v.nextGaussian() * 1.5, pos.func_177952_p() - world.field_73012_v.nextGaussian() * 1.5, world.field_73012_v.nextGaussian() * 20);
                        CommonProxy.simpleNetworkWrapper.sendToAllAround(particlePacket, target);
                    }
                }
            }
        }
    }

    @Override
    public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entityIn) {
        // Heat is checked whether LAMP_BREAK_BY_PROJECTILES is on or not. Projectiles shatter the
        // bulb whether it is on or off.
        if (ConfigHandler.LAMP_BREAK_BY_PROJECTILES && !world.field_72995_K) {
            // The break sound is chosen from isOn, so a lit bulb hit by an arrow plays
            // LAMP_ON_BREAK.
            if (entityIn instanceof EntityArrow || entityIn instanceof EntityThrowable || entityIn instanceof EntityFireball) {
                world.func_184133_a(null, pos, isOn ? SoundsHandler.LAMP_ON_BREAK : SoundsHandler.LAMP_OFF_BREAK, SoundCategory.BLOCKS, 1, 1);
                world.func_180501_a(pos, BlockInit.BLOCK_PENDANT_VOXEL_SMALL_LIGHT_BULB_SHATTERED.func_176223_P().func_177226_a(FACING, state.func_177229_b(FACING)), 2);
            }
        }
        // Heat damage needs TOUCH_HEAT_HIT and a lit bulb. A player is hurt only when
        // field_75098_d is false, and any other entity only if it is an EntityLivingBase that is
        // neither an EntityItem nor an AbstractSkeleton.
        if (ConfigHandler.TOUCH_HEAT_HIT && !world.field_72995_K && isOn && (entityIn instanceof EntityPlayer ? !((EntityPlayer) entityIn).field_71075_bZ.field_75098_d : entityIn instanceof EntityLivingBase && !(entityIn instanceof EntityItem) && (!(entityIn instanceof AbstractSkeleton)))) {
            entityIn.func_70097_a(DamageSource.field_190095_e, ConfigHandler.TOUCH_HEAT_HIT_HEALTH_LOSS);
        }
    }
}
