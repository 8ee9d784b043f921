/*
 * Builds every lamp block as a public constant, running each constructor when the class is first
 * loaded, in the order they are later registered. The first read of BLOCKS, in
 * RegistryHandler.onBlockRegister unless something reads it sooner, therefore creates all thirty
 * blocks and their items at once. Each lamp type has an unlit constant built with false and a lit
 * one built with true; breakable types also have a shattered constant built with false.
 */
package su.galvavia.reallights.init;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;

import su.galvavia.reallights.blocks.BlockCLBulb;
import su.galvavia.reallights.blocks.BlockCPVSLBulb;
import su.galvavia.reallights.blocks.BlockCVSLBulb;
import su.galvavia.reallights.blocks.BlockFLamp;
import su.galvavia.reallights.blocks.BlockFLamp90;
import su.galvavia.reallights.blocks.BlockFLampC;
import su.galvavia.reallights.blocks.BlockFLampC90;
import su.galvavia.reallights.blocks.BlockFLampS;
import su.galvavia.reallights.blocks.BlockFLampS90;
import su.galvavia.reallights.blocks.BlockLBulb;
import su.galvavia.reallights.blocks.BlockLBulbS;
import su.galvavia.reallights.blocks.BlockPVSLBulb;
import su.galvavia.reallights.blocks.BlockPVSLBulbS;
import su.galvavia.reallights.blocks.BlockRedLamp;
import su.galvavia.reallights.blocks.BlockVLBulb;
import su.galvavia.reallights.blocks.BlockVLBulbS;
import su.galvavia.reallights.blocks.BlockVSLBulb;
import su.galvavia.reallights.blocks.BlockVSLBulbS;

/**
 * Must be loaded before ItemInit.ITEMS is read for registration, because only these constructors
 * fill that list.
 */
public class BlockInit {

    /**
     * Filled by each lamp's constructor, so it must stand before the constants below.
     */
    public static final List<Block> BLOCKS = new ArrayList<Block>();

    /**
     * Each constant's name after BLOCK_ must equal its registry name in capitals, for example
     * BLOCK_RED_LAMP_ON and red_lamp_on, because JobsTest j1 finds every block by that rule; the
     * name strings must also differ from one another.
     */
    public static final Block BLOCK_FLUORESCENT_LAMP = new BlockFLamp("fluorescent_lamp", false);
    /**
     * Lit and unlit forms are separate blocks rather than one block with a property; switching by
     * redstone replaces one constant with its partner and keeps FACING, as j3 and j4 check.
     */
    public static final Block BLOCK_FLUORESCENT_LAMP_ON = new BlockFLamp("fluorescent_lamp_on", true);
    /**
     * Shattered blocks are all built with false, so none of them counts as lit.
     */
    public static final Block BLOCK_FLUORESCENT_LAMP_SHATTERED = new BlockFLampS("fluorescent_lamp_shattered", false);
    public static final Block BLOCK_FLUORESCENT_LAMP_90 = new BlockFLamp90("fluorescent_lamp_90", false);
    public static final Block BLOCK_FLUORESCENT_LAMP_ON_90 = new BlockFLamp90("fluorescent_lamp_on_90", true);
    public static final Block BLOCK_FLUORESCENT_LAMP_SHATTERED_90 = new BlockFLampS90("fluorescent_lamp_shattered_90", false);
    public static final Block BLOCK_FLUORESCENT_LAMP_CAGED = new BlockFLampC("fluorescent_lamp_caged", false);
    public static final Block BLOCK_FLUORESCENT_LAMP_CAGED_ON = new BlockFLampC("fluorescent_lamp_caged_on", true);
    public static final Block BLOCK_FLUORESCENT_LAMP_CAGED_90 = new BlockFLampC90("fluorescent_lamp_caged_90", false);
    public static final Block BLOCK_FLUORESCENT_LAMP_CAGED_ON_90 = new BlockFLampC90("fluorescent_lamp_caged_on_90", true);
    public static final Block BLOCK_LIGHT_BULB = new BlockLBulb("light_bulb", false);
    public static final Block BLOCK_LIGHT_BULB_ON = new BlockLBulb("light_bulb_on", true);
    public static final Block BLOCK_LIGHT_BULB_SHATTERED = new BlockLBulbS("light_bulb_shattered", false);
    public static final Block BLOCK_CAGED_LIGHT_BULB = new BlockCLBulb("caged_light_bulb", false);
    public static final Block BLOCK_CAGED_LIGHT_BULB_ON = new BlockCLBulb("caged_light_bulb_on", true);
    public static final Block BLOCK_VOXEL_LIGHT_BULB = new BlockVLBulb("voxel_light_bulb", false);
    public static final Block BLOCK_VOXEL_LIGHT_BULB_ON = new BlockVLBulb("voxel_light_bulb_on", true);
    public static final Block BLOCK_VOXEL_LIGHT_BULB_SHATTERED = new BlockVLBulbS("voxel_light_bulb_shattered", false);
    public static final Block BLOCK_VOXEL_SMALL_LIGHT_BULB = new BlockVSLBulb("voxel_small_light_bulb", false);
    public static final Block BLOCK_VOXEL_SMALL_LIGHT_BULB_ON = new BlockVSLBulb("voxel_small_light_bulb_on", true);
    public static final Block BLOCK_VOXEL_SMALL_LIGHT_BULB_SHATTERED = new BlockVSLBulbS("voxel_small_light_bulb_shattered", false);
    public static final Block BLOCK_PENDANT_VOXEL_SMALL_LIGHT_BULB = new BlockPVSLBulb("pendant_voxel_small_light_bulb", false);
    public static final Block BLOCK_PENDANT_VOXEL_SMALL_LIGHT_BULB_ON = new BlockPVSLBulb("pendant_voxel_small_light_bulb_on", true);
    public static final Block BLOCK_PENDANT_VOXEL_SMALL_LIGHT_BULB_SHATTERED = new BlockPVSLBulbS("pendant_voxel_small_light_bulb_shattered", false);
    public static final Block BLOCK_CAGED_VOXEL_SMALL_LIGHT_BULB = new BlockCVSLBulb("caged_voxel_small_light_bulb", false);
    public static final Block BLOCK_CAGED_VOXEL_SMALL_LIGHT_BULB_ON = new BlockCVSLBulb("caged_voxel_small_light_bulb_on", true);
    public static final Block BLOCK_CAGED_PENDANT_VOXEL_SMALL_LIGHT_BULB = new BlockCPVSLBulb("caged_pendant_voxel_small_light_bulb", false);
    public static final Block BLOCK_CAGED_PENDANT_VOXEL_SMALL_LIGHT_BULB_ON = new BlockCPVSLBulb("caged_pendant_voxel_small_light_bulb_on", true);
    public static final Block BLOCK_RED_LAMP = new BlockRedLamp("red_lamp", false);
    /**
     * Thirty constants, matching the block and item counts of 30 that JobsTest j1 asserts; adding
     * or removing one means changing those counts.
     */
    public static final Block BLOCK_RED_LAMP_ON = new BlockRedLamp("red_lamp_on", true);
}
