/*
 * A bulb block that swaps between BLOCK_LIGHT_BULB and BLOCK_LIGHT_BULB_ON as redstone power comes
 * and goes, copying FACING into the new state. A bare-handed click on a lit bulb gives an electric
 * shock. A click with any other item that lacks silk touch replaces the bulb with
 * BLOCK_LIGHT_BULB_SHATTERED and, if lit, sends particle packets. Projectiles shatter it on
 * contact, and a lit bulb burns living entities touching it. All changes happen server-side with
 * flag 2, so clients get the new state without a neighbour update.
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

public class BlockLBulb extends BlockLBulbBase {

    public BlockLBulb(String name, boolean isOn) {
        super(name, isOn);
    }

    /*
     * Собственно, связанную с геометрией логику
     */
    @Nullable
    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
        // Facings not listed, i.e. EAST, use the EAST box returned after the switch.
        switch (blockState.func_177229_b(FACING)) {
            case WEST: return LIGHT_BULB_WEST_AABB;
            case SOUTH: return LIGHT_BULB_SOUTH_AABB;
            case NORTH: return LIGHT_BULB_NORTH_AABB;
            case UP: return LIGHT_BULB_UP_AABB;
            case DOWN: return LIGHT_BULB_DOWN_AABB;
        }
        return LIGHT_BULB_EAST_AABB;
    }

    @Nullable
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        // Same facing-to-box mapping as the collision box, so the outline matches the solid shape.
        switch (state.func_177229_b(FACING)) {
            case WEST: return LIGHT_BULB_WEST_AABB;
            case SOUTH: return LIGHT_BULB_SOUTH_AABB;
            case NORTH: return LIGHT_BULB_NORTH_AABB;
            case UP: return LIGHT_BULB_UP_AABB;
            case DOWN: return LIGHT_BULB_DOWN_AABB;
        }
        return LIGHT_BULB_EAST_AABB;
    }

    /*
     * При установке блока приводит его состояние в соответствие с сигналом редстоуна
     */
    public void func_176213_c(World worldIn, BlockPos pos, IBlockState state) {
        if(!worldIn.field_72995_K) {
            // Placing the lit block where no power reaches turns it straight into the unlit one;
            // placing the unlit block on a powered spot lights it with the turn-on sound.
            if (this.isOn && !worldIn.func_175640_z(pos)) {
                worldIn.func_180501_a(pos, BlockInit.BLOCK_LIGHT_BULB.func_176223_P().func_177226_a(FACING, state.func_177229_b(FACING)), 2);
            } else if (!this.isOn && worldIn.func_175640_z(pos)) {
                worldIn.func_184133_a(null, pos, SoundsHandler.BULB_LAMP_TURN_ON, SoundCategory.BLOCKS, 0.5F, 1F);
                // Light value is the signal at this position, e.g. 15 gives 15 and 6 gives 6; each
                // bulb reads its own, so the shared BLOCK_LIGHT_BULB_ON is left as it is.
                worldIn.func_180501_a(pos, BlockInit.BLOCK_LIGHT_BULB_ON.func_176223_P().func_177226_a(FACING, state.func_177229_b(FACING)), 2);
            }
        }
    }


    /*
     * При изменении сигнала от соседнего блока меняет блок; при включении проигрывает звук зажигания
     */
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block neighborBlock, BlockPos fromPos) {
        if (!world.field_72995_K) {
           // Only transitions act, because the swap replaces this block with the other instance: a
           // signal rising from 5 to 10 finds isOn already true and changes nothing, so the
           // turn-on sound plays once.
           if(!this.isOn && world.func_175687_A(pos) > 0) {
                world.func_184133_a(null, pos, SoundsHandler.BULB_LAMP_TURN_ON, SoundCategory.BLOCKS, 0.5F, 1F);
                world.func_180501_a(pos, BlockInit.BLOCK_LIGHT_BULB_ON.func_176223_P().func_177226_a(FACING, state.func_177229_b(FACING)), 2);
            } else if(this.isOn && world.func_175687_A(pos) <= 0) {
                world.func_180501_a(pos, BlockInit.BLOCK_LIGHT_BULB.func_176223_P().func_177226_a(FACING, state.func_177229_b(FACING)), 2);
            }
        }
    }

    /*
     * Мгновенный удар площадью ладони
     */
    public void func_180649_a(World world, BlockPos pos, EntityPlayer entity) {
        if (!world.field_72995_K) {
            // The state is read before anything is replaced, so the shattered bulb keeps the
            // current facing.
            IBlockState blockState = world.func_180495_p(pos);
            ItemStack stack = entity.func_184614_ca();
            // An empty hand only shocks when ELECTRIC_SHOCK is on and the bulb is lit; an empty
            // hand on an unlit bulb matches neither branch and does nothing.
            if (stack.func_190926_b() && ConfigHandler.ELECTRIC_SHOCK && this.isOn) {
                world.func_184133_a(null, pos, SoundsHandler.ELECTRICSHOCK, SoundCategory.BLOCKS, 0.75F, 1F);
                if (entity instanceof EntityPlayer && !entity.field_71075_bZ.field_75098_d) {
                    entity.func_70097_a(DamageSource.field_180137_b, ConfigHandler.ELECTRIC_SHOCK_HEALTH_LOSS);
                }
            } else if (ConfigHandler.LAMP_BREAK_BY_ITEMS && (EnchantmentHelper.func_77506_a(Enchantments.field_185306_r, stack) <= 0) && !stack.func_190926_b()) {
                // The break sound reflects whether the bulb was lit.
                world.func_184133_a(null, pos, this.isOn ? SoundsHandler.LAMP_ON_BREAK : SoundsHandler.LAMP_OFF_BREAK, SoundCategory.BLOCKS, 1F, 1F);
                world.func_180501_a(pos, BlockInit.BLOCK_LIGHT_BULB_SHATTERED.func_176223_P().func_177226_a(FACING, blockState.func_177229_b(FACING)), 2);
                if(this.isOn) {
                    ParticleMessageHandler particlePacket = new ParticleMessageHandler(pos);
                    // Runs nine times (i from 1 to 9), sending the same packet, which carries only
                    // pos, to players around a randomly shifted point. Each axis moves by a
                    // Gaussian times 1.5, so a sample of 1.0 moves it 1.5 blocks. The reach is a
                    // Gaussian times 20, so 0.5 gives 10 blocks. Players near the lamp may receive
                    // the packet several times.
                    for(int i = 1; i < 10; i++) {
                        NetworkRegistry.TargetPoint target = new NetworkRegistry.TargetPoint(world.field_73011_w.getDimension(),
                                pos.func_177958_n() - world.field_73012_v.nextGaussian() * 1.5D,
                                pos.func_177956_o() - world.field_73012_v.nextGaussian() * 1.5D,
                                pos.func_177952_p() - world.field_73012_v.nextGaussian() * 1.5D,
                                world.field_73012_v.nextGaussian() * 20D);
                        CommonProxy.simpleNetworkWrapper.sendToAllAround(particlePacket, target);
                    }
                }
            }
        }
    }

    /*
     * Столкновение с сущностями: снаряды разбивают лампу, живые существа получают ожог
     */
    public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entityIn) {
        // Heat below is checked whether LAMP_BREAK_BY_PROJECTILES is enabled or not.
        if(ConfigHandler.LAMP_BREAK_BY_PROJECTILES && !world.field_72995_K) {
            // Arrows, thrown entities and fireballs shatter the bulb whether it is lit or not; the
            // sound still depends on isOn.
            if(entityIn instanceof EntityArrow || entityIn instanceof EntityThrowable || entityIn instanceof EntityFireball) {
                world.func_184133_a(null, pos, this.isOn ? SoundsHandler.LAMP_ON_BREAK : SoundsHandler.LAMP_OFF_BREAK, SoundCategory.BLOCKS, 1F, 1F);
                world.func_180501_a(pos, BlockInit.BLOCK_LIGHT_BULB_SHATTERED.func_176223_P().func_177226_a(FACING, state.func_177229_b(FACING)), 2);
            }
        }
        // Uses this block's isOn, so only a lit bulb burns.
        if(ConfigHandler.TOUCH_HEAT_HIT && !world.field_72995_K && this.isOn) {
            // Players are burned unless in creative mode; other entities must be living and not an
            // AbstractSkeleton, e.g. a zombie is burned and a skeleton is not.
            if (entityIn instanceof EntityPlayer ? !((EntityPlayer) entityIn).field_71075_bZ.field_75098_d :
                    entityIn instanceof EntityLivingBase && !(entityIn instanceof EntityItem) && !(entityIn instanceof AbstractSkeleton)) {
                entityIn.func_70097_a(DamageSource.field_190095_e, ConfigHandler.TOUCH_HEAT_HIT_HEALTH_LOSS);
            }
        }
    }
}
