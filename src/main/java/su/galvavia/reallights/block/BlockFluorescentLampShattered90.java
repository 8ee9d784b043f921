/*
 * Registers a shattered fluorescent lamp block and its item, and defines how the block behaves.
 * The block stores one of six facings, taken from the face clicked on placement. That facing picks
 * the bounding box and round-trips through metadata. Whether entities can pass through the lamp,
 * and whether touching it hurts, are read from ConfigHandler on each call. A click plays a sound
 * and deals the configured damage. Contact damages players and living entities other than skeleton
 * types.
 */
package su.galvavia.reallights.block;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDirectional;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.AbstractSkeleton;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Mirror;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import su.galvavia.reallights.ElementsRealLightsMod;
import su.galvavia.reallights.util.handlers.ConfigHandler;

@ElementsRealLightsMod.ModElement.Tag
public class BlockFluorescentLampShattered90 extends ElementsRealLightsMod.ModElement {
    /**
     * Forge's object holder injection fills this in once the block named here is registered, and
     * it stays null before that. Code must read it only after block registration.
     */
    @GameRegistry.ObjectHolder("real_lights:fluorescent_lamp_shattered_90")
    public static final Block block = null;

    public BlockFluorescentLampShattered90(ElementsRealLightsMod instance) {
        super(instance, 21);
    }

    @Override
    public void initElements()
    {
          // Both entries are suppliers, so the item lambda reads block only when it runs. It must
          // run after the block supplier has been registered, or ItemBlock receives null.
          elements.blocks.add(() -> new BlockCustom().setRegistryName("fluorescent_lamp_shattered_90"));
          elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event)
    {
        // Client only: binds item metadata 0 to the inventory variant of the lamp's model.
        ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0, new ModelResourceLocation("real_lights:fluorescent_lamp_shattered_90", "inventory"));
    }

    public static class BlockCustom extends Block
    {
        /**
         * Reuses the six-way direction property from BlockDirectional, so the lamp can face up and
         * down as well as the four horizontal sides.
         */
        public static final PropertyDirection FACING = BlockDirectional.field_176387_N;

        public BlockCustom()
        {
            super(Material.field_151591_t);
            this.func_149663_c("fluorescent_lamp_shattered_90");
            this.func_149672_a(SoundType.field_185852_e);
            this.func_149711_c(0.5F);
            this.func_149752_b(5.0F);
            this.func_149715_a(0.0F);
            this.func_149713_g(0);
            this.func_149647_a(CreativeTabs.field_78028_d);
            // The default state faces NORTH. The metadata lookup and the placement hook both start
            // from this default and replace only FACING.
            this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH));

        }

        /**
         * Picks one box per facing, and EAST is the default branch. The method below uses the same
         * mapping, so the two must be changed together whenever a box changes.
         */
        @Nullable
        public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos)
        {
            switch ((EnumFacing) blockState.func_177229_b(FACING))
            {
                case WEST:
                    return FL_LAMP90_WEST_AABB;
                case SOUTH:
                    return FL_LAMP90_SOUTH_AABB;
                case NORTH:
                    return FL_LAMP90_NORTH_AABB;
                case UP:
                    return FL_LAMP90_UP_AABB;
                case DOWN:
                    return FL_LAMP90_DOWN_AABB;
                default:
                    return FL_LAMP90_EAST_AABB;
            }
        }
        public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
        {
            switch ((EnumFacing) state.func_177229_b(FACING))
            {
                case WEST:
                    return FL_LAMP90_WEST_AABB;
                case SOUTH:
                    return FL_LAMP90_SOUTH_AABB;
                case NORTH:
                    return FL_LAMP90_NORTH_AABB;
                case UP:
                    return FL_LAMP90_UP_AABB;
                case DOWN:
                    return FL_LAMP90_DOWN_AABB;
                default:
                    return FL_LAMP90_EAST_AABB;
            }
        }

        /**
         * Returns the config switch directly and reads it on every call, so CAN_PASS_THROUGH
         * applies to every placed lamp at once.
         */
        public boolean func_176205_b(IBlockAccess worldIn, BlockPos pos) { return ConfigHandler.CAN_PASS_THROUGH; }

        public boolean func_149686_d(IBlockState state)
        {
            return false;
        }

        @Override
        protected BlockStateContainer func_180661_e() {
            return new BlockStateContainer(this, new IProperty[] {FACING});
        }

        @Override
        public IBlockState func_185499_a(IBlockState state, Rotation rot) {
            // Only FACING changes, and its new value is the Rotation applied to the current
            // facing.
            return state.func_177226_a(FACING, rot.func_185831_a((EnumFacing) state.func_177229_b(FACING)));
        }

        public IBlockState func_185471_a(IBlockState state, Mirror mirrorIn) {
            // The change is derived from the current facing, so the same mirror can act
            // differently on lamps that face different ways.
            return state.func_185907_a(mirrorIn.func_185800_a((EnumFacing) state.func_177229_b(FACING)));
        }

        @Override
        public IBlockState func_176203_a(int meta) {
            // Inverse of the metadata method below, which stores the facing's index. A lamp saved
            // facing UP loads back facing UP, so both methods must change together or saved lamps
            // turn.
            return this.func_176223_P().func_177226_a(FACING, EnumFacing.func_82600_a(meta));
        }

        @Override
        public int func_176201_c(IBlockState state) {
            return ((EnumFacing) state.func_177229_b(FACING)).func_176745_a();
        }

        @Override
        public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
        {
            // The lamp takes the facing of the clicked face, so clicking the top of a block gives
            // an UP lamp. Hit position, metadata and placer are ignored.
            return this.func_176223_P().func_177226_a(FACING, facing);
        }

        public boolean func_149662_c(IBlockState state)
        {
            return false;
        }

        public boolean canConnectRedstone(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side)
        {
            // Reports a redstone connection on every side, whatever the state.
            return true;
        }

        @Override
        public void func_180649_a(World world, BlockPos pos, EntityPlayer entity) {
            // Skipped when world.field_72995_K is set or the touch-hit option is off.
            if(!world.field_72995_K && ConfigHandler.TOUCH_SHATTERS_HIT) {
                ItemStack stack = entity.func_184614_ca();

                // Only a player whose held stack passes this check is hurt. Holding anything else
                // makes the click harmless.
                if (stack.func_190926_b()) {
                    int x = pos.func_177958_n();
                    int y = pos.func_177956_o();
                    int z = pos.func_177952_p();

                    // The sound plays at the block's integer corner coordinates, so a lamp at (10,
                    // 64, -3) sounds at 10.0, 64.0, -3.0. The sound event is looked up by name on
                    // every click.
                    world.func_184148_a((EntityPlayer) null, (double) x, (double) y, (double) z, (SoundEvent) SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("real_lights:touch_shatters_hit")), SoundCategory.BLOCKS, 0.75F, 1.0F);

                    if (!(entity instanceof EntityPlayer) || !((EntityPlayer) entity).field_71075_bZ.field_75098_d) {
                        // Damage is skipped when the player's field_71075_bZ.field_75098_d flag is
                        // set; otherwise it deals the configured health loss.
                        entity.func_70097_a(DamageSource.field_76367_g, ConfigHandler.TOUCH_SHATTERS_HIT_HEALTH_LOSS);
                    }
                }
            }
        }

        /**
         * Unlike the click hook, this one has no side or held-item check, so each call can deal
         * damage.
         */
        public void func_180634_a(World worldIn, BlockPos pos, IBlockState state, Entity entityIn) {
            if (ConfigHandler.TOUCH_SHATTERS_HIT) {
                // Players are hurt unless their field_75098_d flag is set. Other entities are hurt
                // only when they are living and not a skeleton type.
                if (entityIn instanceof EntityPlayer ? !((EntityPlayer) entityIn).field_71075_bZ.field_75098_d : entityIn instanceof EntityLivingBase && !(entityIn instanceof EntityItem) && !(entityIn instanceof AbstractSkeleton)) {
                    entityIn.func_70097_a(DamageSource.field_76367_g, ConfigHandler.TOUCH_SHATTERS_HIT_HEALTH_LOSS);
                }
            }
        }
    }
}
