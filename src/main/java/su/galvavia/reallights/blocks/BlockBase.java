/*
 * Shared constructor and state handling for every lamp block. Constructing one configures it,
 * gives it a state holding only FACING, and adds it and a matching ItemBlock to the lists that
 * RegistryHandler registers later. Placement, meta conversion and the default state all go through
 * FACING, and the two shape overrides return false for every state.
 */
package su.galvavia.reallights.blocks;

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
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ModelLoader;

import su.galvavia.reallights.Reference;
import su.galvavia.reallights.init.BlockInit;
import su.galvavia.reallights.init.ItemInit;
import su.galvavia.reallights.util.interfaces.IHasModel;

/**
 * What every lamp shares: its name, FACING in all six directions taken from the clicked face, the
 * facing index as meta, a shape that is no full or opaque cube, full light while lit, and its
 * entries in BlockInit.BLOCKS and ItemInit.ITEMS.
 */
public abstract class BlockBase extends Block implements IHasModel {
    public static final PropertyDirection FACING = BlockDirectional.field_176387_N;

    /**
     * Fixed for the block's life, because lit and unlit lamps are separate blocks; BlockLBulbBase
     * reads it to decide whether redstone power sets the light.
     */
    protected final boolean isOn;

    public BlockBase(String name, boolean isOn) {
        super(Material.field_151591_t);
        this.isOn = isOn;
        this.func_149663_c(name);
        // Must run before the ItemBlock below is made, since that copies this registry name; the
        // block and its item therefore share one name, as JobsTest j1 checks.
        this.setRegistryName(Reference.MODID, name);
        this.func_149672_a(SoundType.field_185852_e);
        this.func_149711_c(0.5F);
        this.func_149752_b(5.0F);
        this.func_149715_a(isOn ? 1.0F : 0.0F);
        this.func_149713_g(0);
        this.func_149647_a(CreativeTabs.field_78028_d);
        // NORTH is only the starting value; func_180642_a replaces it with the clicked face
        // whenever the block is placed.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH));

        // Every lamp registers itself when it is built, so building a lamp anywhere, even a second
        // one with the same name, puts it into the lists that RegistryHandler hands to Forge.
        BlockInit.BLOCKS.add(this);
        ItemInit.ITEMS.add(new ItemBlock(this).setRegistryName(this.getRegistryName()));
    }

    @Override
    public void registerModels() {
        // Points the item at the "inventory" variant of the block's own registry name; JobsTest j1
        // reads the result back from ModelLoader.MODELS.
        ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(this), 0, new ModelResourceLocation(this.getRegistryName(), "inventory"));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[] {FACING});
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // Inverse of func_176201_c: meta is FACING's index, so it stays within 0 to 5, and
        // JobsTest j2 checks that every placed state survives the round trip.
        return this.func_176223_P().func_177226_a(FACING, EnumFacing.func_82600_a(meta));
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(FACING).func_176745_a();
    }

    @Override
    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        return this.func_176223_P().func_177226_a(FACING, facing);
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }
}
