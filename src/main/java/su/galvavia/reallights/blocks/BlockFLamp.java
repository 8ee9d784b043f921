/*
 * Models a fluorescent lamp block in either a lit or an unlit form, chosen by the isOn flag given
 * to the base constructor. Both box methods pick a shape from FACING. On placement and on neighbor
 * changes, the server swaps between BLOCK_FLUORESCENT_LAMP and BLOCK_FLUORESCENT_LAMP_ON to follow
 * redstone power, copying FACING into the new state. Player clicks and projectile hits can turn
 * either form into BLOCK_FLUORESCENT_LAMP_SHATTERED, and a lit lamp can also shock a bare-handed
 * player.
 */
package su.galvavia.reallights.blocks;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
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

public class BlockFLamp extends BlockFLampBase {
    public BlockFLamp(String name, boolean isOn) {
        super(name, isOn);
    }


    /**
     * WEST, SOUTH, NORTH, UP and DOWN each have their own box; any other value, in practice EAST,
     * falls out of the switch to the EAST box.
     */
    @Nullable
    @SuppressWarnings("deprecation")
    public AxisAlignedBB func_180646_a(IBlockState blockState,
    IBlockAccess worldIn, BlockPos pos) {
        switch (blockState.func_177229_b(FACING)) {
            case WEST:
                return FL_LAMP_WEST_AABB;
            case SOUTH:
                return FL_LAMP_SOUTH_AABB;
            case NORTH:
                return FL_LAMP_NORTH_AABB;
            case UP:
                return FL_LAMP_UP_AABB;
            case DOWN:
                return FL_LAMP_DOWN_AABB;
        }

        return FL_LAMP_EAST_AABB;
    }


    /**
     * Uses the same mapping as the collision box, so the outline matches the solid shape; keep
     * both switches in step when a shape changes.
     */
    public AxisAlignedBB func_185496_a(IBlockState state,
    IBlockAccess source, BlockPos pos) {
        switch (state.func_177229_b(FACING)) {
            case WEST:
                return FL_LAMP_WEST_AABB;
            case SOUTH:
                return FL_LAMP_SOUTH_AABB;
            case NORTH:
                return FL_LAMP_NORTH_AABB;
            case UP:
                return FL_LAMP_UP_AABB;
            case DOWN:
                return FL_LAMP_DOWN_AABB;
        }

        return FL_LAMP_EAST_AABB;
    }


    /**
     * On placement this uses the boolean power check. An unpowered lit lamp becomes the unlit
     * block silently, and a powered unlit lamp plays a 0.2 volume sound and lights. FACING is
     * copied into the target's default state, or the lamp would reset its direction; flag 2 sends
     * the change to clients without a neighbor update.
     */
    public void func_176213_c(World worldIn, BlockPos pos,
    IBlockState state) {
        if (!worldIn.field_72995_K) {
            if (isOn && !worldIn.func_175640_z(pos)) {
				worldIn.func_180501_a(pos,
					BlockInit.BLOCK_FLUORESCENT_LAMP.func_176223_P()
					.func_177226_a(FACING,
					state.func_177229_b(FACING)), 2);
            } else if (!isOn && worldIn.func_175640_z(pos)) {
				worldIn.func_184133_a(null, pos,
					SoundsHandler.FLUORESCENT_LAMP_TURN_ON,
					SoundCategory.BLOCKS, 0.2F, 1.0F);

				worldIn.func_180501_a(pos,
					BlockInit.BLOCK_FLUORESCENT_LAMP_ON.func_176223_P()
					.func_177226_a(FACING,
					state.func_177229_b(FACING)), 2);
            }
        }
    }


    /**
     * Here the power level decides instead: above 0 lights an unlit lamp with a 0.4 volume sound,
     * and 0 turns a lit lamp off with no sound. A lamp that already matches its power is left
     * untouched, so repeated updates are harmless.
     */
    public void func_189540_a(IBlockState state, World world,
    BlockPos pos, Block neighborBlock, BlockPos fromPos) {
        if (!world.field_72995_K) {
            if (!isOn && world.func_175687_A(pos) > 0) {
				world.func_184133_a(null, pos,
					SoundsHandler.FLUORESCENT_LAMP_TURN_ON,
					SoundCategory.BLOCKS, 0.4F, 1.0F);

				world.func_180501_a(pos,
					BlockInit.BLOCK_FLUORESCENT_LAMP_ON.func_176223_P()
					.func_177226_a(FACING,
					state.func_177229_b(FACING)), 2);
            } else if (isOn && world.func_175687_A(pos) <= 0)

            world.func_180501_a(pos,
				BlockInit.BLOCK_FLUORESCENT_LAMP.func_176223_P()
		        .func_177226_a(FACING,
	            state.func_177229_b(FACING)), 2);
        }
    }


    /**
     * An empty main hand on a lit lamp, with ELECTRIC_SHOCK on, plays the shock sound and damages
     * the player by ELECTRIC_SHOCK_HEALTH_LOSS unless the field_75098_d capability is set.
     * Otherwise, a non-empty stack with no level of the checked enchantment shatters the lamp when
     * LAMP_BREAK_BY_ITEMS is on. A bare hand never breaks it.
     */
    public void func_180649_a(World world, BlockPos pos,
    EntityPlayer entity) {
        if (!world.field_72995_K) {
            IBlockState blockState = world.func_180495_p(pos);
            ItemStack stack = entity.func_184614_ca();

            if (stack.func_190926_b() &&
            ConfigHandler.ELECTRIC_SHOCK && isOn) {
				world.func_184133_a(null, pos, SoundsHandler.ELECTRICSHOCK,
					SoundCategory.BLOCKS, 0.75F, 1.0F);

				if (entity instanceof EntityPlayer &&
				!entity.field_71075_bZ.field_75098_d)

				entity.func_70097_a(DamageSource.field_180137_b,
					ConfigHandler.ELECTRIC_SHOCK_HEALTH_LOSS);
            } else if (ConfigHandler.LAMP_BREAK_BY_ITEMS &&
            EnchantmentHelper.func_77506_a(Enchantments.field_185306_r,
            stack) <= 0 && !stack.func_190926_b()) {
				world.func_184133_a(null, pos, isOn ?
					SoundsHandler.LAMP_ON_BREAK :
                    SoundsHandler.LAMP_OFF_BREAK,
					SoundCategory.BLOCKS, 1.0F, 1.0F);

            world.func_180501_a(pos, BlockInit
                .BLOCK_FLUORESCENT_LAMP_SHATTERED.func_176223_P()
				.func_177226_a(FACING,
				blockState.func_177229_b(FACING)), 2);

				// Only a lit lamp sends particles: one packet is sent nine times (i from 1 to 9),
				// each point shifted per axis by a Gaussian sample times 1.5, so an x of 10 with a
				// sample of 1.0 gives 8.5.
				if (isOn) {
					ParticleMessageHandler particlePacket =
					new ParticleMessageHandler(pos);

					// send the shatter particles to players around randomly jittered points
	                for (int i = 1; i < 10; i++) {
	                    NetworkRegistry.TargetPoint point =
	                    new NetworkRegistry.TargetPoint(
						world.field_73011_w.getDimension(),
						pos.func_177958_n() - world.field_73012_v
						.nextGaussian() * 1.5D, pos.func_177956_o()
						- world.field_73012_v.nextGaussian() * 1.5D,
						pos.func_177952_p() - world.field_73012_v
						.nextGaussian() * 1.5D, world.field_73012_v
						.nextGaussian() * 20.0D);

	                    CommonProxy.simpleNetworkWrapper
						.sendToAllAround(particlePacket, point);
	                }
				}
            }
        }
    }


    /**
     * Arrows, throwables and fireballs shatter the lamp on the server when
     * LAMP_BREAK_BY_PROJECTILES is on, and the shattered state keeps FACING. Unlike a click, this
     * sends no particles even for a lit lamp.
     */
    public void func_180634_a(World world, BlockPos pos,
    IBlockState state, Entity entityIn) {
        if (ConfigHandler.LAMP_BREAK_BY_PROJECTILES &&
        !world.field_72995_K && (entityIn instanceof EntityArrow ||
        entityIn instanceof EntityThrowable || entityIn
        instanceof EntityFireball)) {
            world.func_184133_a(null, pos, isOn ?
				SoundsHandler.LAMP_ON_BREAK :
                SoundsHandler.LAMP_OFF_BREAK,
				SoundCategory.BLOCKS, 1.0F, 1.0F);

			world.func_180501_a(pos, BlockInit
	            .BLOCK_FLUORESCENT_LAMP_SHATTERED.func_176223_P()
	            .func_177226_a(FACING,
				state.func_177229_b(FACING)), 2);
        }
    }
}
