/*
 * Implements a bulb block whose lit and unlit instances are the BLOCK_VOXEL_SMALL_LIGHT_BULB pair,
 * with its own shattered block and the LIGHT_BULB boxes. Instances swap by replacing the block
 * state. Placement and power changes choose the instance from redstone power. Clicks shock or
 * shatter the bulb. Projectiles shatter it, and a lit one hurts what touches it. Every world
 * change runs on the server only and copies FACING from the old state.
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

public class BlockVSLBulb extends BlockLBulbBase {

    public BlockVSLBulb(String name, boolean isOn) {
        super(name, isOn);
    }

    /**
     * FACING alone selects among the LIGHT_BULB boxes. The method below maps each facing to the
     * same box.
     */
    @Nullable
    @Override
    public AxisAlignedBB func_180646_a(IBlockState blockState,
            IBlockAccess worldIn,
            BlockPos pos) {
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
                return LIGHT_BULB_EAST_AABB;
            // Unlisted facings fall back to the east box.
            default:
                return LIGHT_BULB_EAST_AABB;
        }
    }

    /* Returns the current state of block's bounding box */
    @Nullable
    @Override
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
                return LIGHT_BULB_EAST_AABB;
            default:
                return LIGHT_BULB_EAST_AABB;
        }
    }

    /* Switch the lamp on or off to match its redstone power when placed */
    @Override
    public void func_176213_c(World worldIn, BlockPos pos, IBlockState state) {
        // Nothing runs on the client, so every swap and sound below starts on the server.
        if (!worldIn.field_72995_K) {
            // On placement, power is read as a yes/no value. A lit instance with no power at its
            // position silently becomes the unlit block with the same facing.
            if (isOn && !worldIn.func_175640_z(pos)) {
                // Flag 2 updates clients but does not notify neighbours of this swap.
                worldIn.func_180501_a(pos, BlockInit.BLOCK_VOXEL_SMALL_LIGHT_BULB.func_176223_P().func_177226_a(FACING, state.func_177229_b(FACING)), 2);
            } else if (!isOn && worldIn.func_175640_z(pos)) {
                // The turn-on sound plays at half volume. Turning off plays none.
                worldIn.func_184133_a(null, pos, SoundsHandler.BULB_LAMP_TURN_ON, SoundCategory.BLOCKS, 0.5F, 1.0F);
                // Light is the power received at this position, for example power 9 gives 9. The
                // BlockInit lit block itself is left as it is.
                worldIn.func_180501_a(pos, BlockInit.BLOCK_VOXEL_SMALL_LIGHT_BULB_ON.func_176223_P().func_177226_a(FACING, state.func_177229_b(FACING)), 2);
            }
        }
    }

    /* Switch the lamp on or off on neighbour updates */
    @Override
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block neighborBlock, BlockPos fromPos) {
        if (!world.field_72995_K) {
            // Power above zero lights the bulb, and zero turns it off. If power changes while the
            // bulb stays lit, neither branch runs and the light is not relit.
            if (!isOn && world.func_175687_A(pos) > 0) {
                world.func_184133_a(null, pos, SoundsHandler.BULB_LAMP_TURN_ON, SoundCategory.BLOCKS, 0.5F, 1.0F);
                world.func_180501_a(pos, BlockInit.BLOCK_VOXEL_SMALL_LIGHT_BULB_ON.func_176223_P().func_177226_a(FACING, state.func_177229_b(FACING)), 2);
            } else if (isOn && world.func_175687_A(pos) <= 0) {
                // The unlit default state keeps only the FACING of the lit one.
                world.func_180501_a(pos, BlockInit.BLOCK_VOXEL_SMALL_LIGHT_BULB.func_176223_P().func_177226_a(FACING, state.func_177229_b(FACING)), 2);
            }
        }
    }

    /* Check if clicked by the player */
    @Override
    public void func_180649_a(World world, BlockPos pos, EntityPlayer entity) {
        // The state is fetched from the world here so that the shattered block can take over its
        // facing.
        if (!world.field_72995_K) {
            IBlockState blockState = world.func_180495_p(pos);
            ItemStack stack = entity.func_184614_ca();
            // The shock needs all three: an empty main hand, shocks enabled, and a lit bulb. An
            // empty hand that fails this test also fails the break test, so nothing happens.
            if (stack.func_190926_b() && ConfigHandler.ELECTRIC_SHOCK && isOn) {
                world.func_184133_a(null, pos, SoundsHandler.ELECTRICSHOCK, SoundCategory.BLOCKS, 0.75F, 1.0F);
                // Creative players get the sound without damage. The damage amount is read from
                // config.
                if (entity instanceof EntityPlayer && !entity.field_71075_bZ.field_75098_d) {
                    entity.func_70097_a(DamageSource.field_180137_b, ConfigHandler.ELECTRIC_SHOCK_HEALTH_LOSS);
                }
            } else if (ConfigHandler.LAMP_BREAK_BY_ITEMS && EnchantmentHelper.func_77506_a(Enchantments.field_185306_r, stack) <= 0 && !stack.func_190926_b()) {
                // Breaking needs item breaking enabled, a non-empty hand, and no level of the
                // checked enchantment on the held item. An unlit bulb breaks too, with its own
                // sound.
                world.func_184133_a(null, pos, isOn ? SoundsHandler.LAMP_ON_BREAK : SoundsHandler.LAMP_OFF_BREAK, SoundCategory.BLOCKS, 1.0F, 1.0F);
                world.func_180501_a(pos, BlockInit.BLOCK_VOXEL_SMALL_LIGHT_BULB_SHATTERED.func_176223_P().func_177226_a(FACING, blockState.func_177229_b(FACING)), 2);

                // Spawn particles
                if (isOn) {
                    // Initialize the packet handler with arguments assigned in the constructor.
                    ParticleMessageHandler particlePacket = new ParticleMessageHandler(pos);

                    // Particle count and spawn positions
                    double radius = 1.5D;
                    // Nine passes, i from 1 to 9, each sending the one packet built from the bulb
                    // position.
                    for (int i = 1; i < 10; i++) {
                        // The point is the block coordinates minus a Gaussian draw times 1.5 on
                        // each axis. The range is another draw times 20. For example, draws of 1,
                        // 0 and -2 at (0, 70, -3) give the point (-1.5, 70, 0).
                        NetworkRegistry.TargetPoint target = new NetworkRegistry.TargetPoint(world.field_73011_w.getDimension(), pos.func_177958_n() - world.field_73012_v.nextGaussian() * radius, pos.func_177956_o() - world.field_73012_v.nextGaussian() * radius, pos.func_177952_p() - world.field_73012_v.nextGaussian() * radius, world.field_73012_v.nextGaussian() * 20);
                        // Each pass reaches the players near its own point, so the same player may
                        // receive the packet more than once.
                        CommonProxy.simpleNetworkWrapper.sendToAllAround(particlePacket, target);
                    }
                }
            }
        }
    }

    /* Entity onCollideWithBlock */
    @Override
    public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entityIn) {
        // Heat below is checked whether projectile breaking is enabled or not.
        if (ConfigHandler.LAMP_BREAK_BY_PROJECTILES && !world.field_72995_K) {
            // Only arrows, throwables and fireballs shatter the bulb, lit or not.
            if ((entityIn instanceof EntityArrow || (entityIn instanceof EntityThrowable || entityIn instanceof EntityFireball))) {
                world.func_184133_a(null, pos, isOn ? SoundsHandler.LAMP_ON_BREAK : SoundsHandler.LAMP_OFF_BREAK, SoundCategory.BLOCKS, 1.0F, 1.0F);
                world.func_180501_a(pos, BlockInit.BLOCK_VOXEL_SMALL_LIGHT_BULB_SHATTERED.func_176223_P().func_177226_a(FACING, state.func_177229_b(FACING)), 2);
            }
        }
        // This check uses the instance's own isOn flag, so a lit bulb that a projectile shattered
        // above still burns in the same call.
        if (ConfigHandler.TOUCH_HEAT_HIT && !world.field_72995_K && isOn) {
            // Non-creative players, and living entities that are not skeletons, take the heat
            // damage set in config.
            if (((entityIn instanceof EntityPlayer) ? (!((EntityPlayer) entityIn).field_71075_bZ.field_75098_d) : (entityIn instanceof EntityLivingBase) && !(entityIn instanceof EntityItem) && !(entityIn instanceof AbstractSkeleton))) {
                entityIn.func_70097_a(DamageSource.field_190095_e, ConfigHandler.TOUCH_HEAT_HIT_HEALTH_LOSS);
            }
        }
    }
}
