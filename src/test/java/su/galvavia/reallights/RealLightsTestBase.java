/*
 * Gives each test a loaded mod, a fresh world and player, and helpers that act on one fixed
 * position as the game would. The helpers then report what followed: the block there, its light,
 * the sound names the world recorded in order, and the particles on the client. A test calls load
 * or loadOn first, which writes any options, loads the mod and builds the world. newWorld may then
 * be called again between cases to swap in a new world and player while the loaded mod stays.
 */
package su.galvavia.reallights;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.io.TempDir;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import standin.ForgeLoader;

import su.galvavia.reallights.blocks.BlockBase;
import su.galvavia.reallights.init.BlockInit;

/**
 * Loads the mod as the start does, through the stand-in loader, and acts on one position of a
 * server world as the game would: place, power, click, touch.
 */
abstract class RealLightsTestBase {
    /**
     * The one position that place, power, click, touch and the readers use; only light takes a
     * position of its own, so other spots can be read too.
     */
    static final BlockPos POS = new BlockPos(3, 64, -2);

    /** The fluorescent lamps, unlit and lit. */
    static final Block[][] FLUORESCENT = {
            {BlockInit.BLOCK_FLUORESCENT_LAMP, BlockInit.BLOCK_FLUORESCENT_LAMP_ON},
            {BlockInit.BLOCK_FLUORESCENT_LAMP_90, BlockInit.BLOCK_FLUORESCENT_LAMP_ON_90},
            {BlockInit.BLOCK_FLUORESCENT_LAMP_CAGED, BlockInit.BLOCK_FLUORESCENT_LAMP_CAGED_ON},
            {BlockInit.BLOCK_FLUORESCENT_LAMP_CAGED_90, BlockInit.BLOCK_FLUORESCENT_LAMP_CAGED_ON_90}};

    /** The bulbs and the red lamp, unlit and lit. */
    static final Block[][] BULBS = {
            {BlockInit.BLOCK_LIGHT_BULB, BlockInit.BLOCK_LIGHT_BULB_ON},
            {BlockInit.BLOCK_CAGED_LIGHT_BULB, BlockInit.BLOCK_CAGED_LIGHT_BULB_ON},
            {BlockInit.BLOCK_VOXEL_LIGHT_BULB, BlockInit.BLOCK_VOXEL_LIGHT_BULB_ON},
            {BlockInit.BLOCK_VOXEL_SMALL_LIGHT_BULB, BlockInit.BLOCK_VOXEL_SMALL_LIGHT_BULB_ON},
            {BlockInit.BLOCK_PENDANT_VOXEL_SMALL_LIGHT_BULB, BlockInit.BLOCK_PENDANT_VOXEL_SMALL_LIGHT_BULB_ON},
            {BlockInit.BLOCK_CAGED_VOXEL_SMALL_LIGHT_BULB, BlockInit.BLOCK_CAGED_VOXEL_SMALL_LIGHT_BULB_ON},
            {BlockInit.BLOCK_CAGED_PENDANT_VOXEL_SMALL_LIGHT_BULB, BlockInit.BLOCK_CAGED_PENDANT_VOXEL_SMALL_LIGHT_BULB_ON},
            {BlockInit.BLOCK_RED_LAMP, BlockInit.BLOCK_RED_LAMP_ON}};

    /** The breakable lamps: unlit, lit, shattered. */
    static final Block[][] BREAKABLE = {
            {BlockInit.BLOCK_FLUORESCENT_LAMP, BlockInit.BLOCK_FLUORESCENT_LAMP_ON, BlockInit.BLOCK_FLUORESCENT_LAMP_SHATTERED},
            {BlockInit.BLOCK_FLUORESCENT_LAMP_90, BlockInit.BLOCK_FLUORESCENT_LAMP_ON_90, BlockInit.BLOCK_FLUORESCENT_LAMP_SHATTERED_90},
            {BlockInit.BLOCK_LIGHT_BULB, BlockInit.BLOCK_LIGHT_BULB_ON, BlockInit.BLOCK_LIGHT_BULB_SHATTERED},
            {BlockInit.BLOCK_VOXEL_LIGHT_BULB, BlockInit.BLOCK_VOXEL_LIGHT_BULB_ON, BlockInit.BLOCK_VOXEL_LIGHT_BULB_SHATTERED},
            {BlockInit.BLOCK_VOXEL_SMALL_LIGHT_BULB, BlockInit.BLOCK_VOXEL_SMALL_LIGHT_BULB_ON, BlockInit.BLOCK_VOXEL_SMALL_LIGHT_BULB_SHATTERED},
            {BlockInit.BLOCK_PENDANT_VOXEL_SMALL_LIGHT_BULB, BlockInit.BLOCK_PENDANT_VOXEL_SMALL_LIGHT_BULB_ON, BlockInit.BLOCK_PENDANT_VOXEL_SMALL_LIGHT_BULB_SHATTERED}};

    /** The lit bulbs that burn. */
    static final Block[] HOT_BULBS = {BlockInit.BLOCK_LIGHT_BULB_ON, BlockInit.BLOCK_VOXEL_LIGHT_BULB_ON,
            BlockInit.BLOCK_VOXEL_SMALL_LIGHT_BULB_ON, BlockInit.BLOCK_PENDANT_VOXEL_SMALL_LIGHT_BULB_ON};

    /**
     * JUnit makes a new empty folder for each test, so options written by one test never reach
     * another; loadOn passes it to the loader as the config directory.
     */
    @TempDir
    Path configDir;
    World world;
    EntityPlayer player;

    /** Loads the mod on the client, its config file holding the given "T:NAME=value" lines if any. */
    void load(String... options) throws Exception {
        this.loadOn(Side.CLIENT, options);
    }

    void loadOn(Side side, String... options) throws Exception {
        // With no options no file is written, so the folder stays empty for the loader.
        if (options.length > 0) {
            // For example, load("B:ELECTRIC_SHOCK=false") writes the lines "general {", "
            // B:ELECTRIC_SHOCK=false" and "}", with one option per indented line inside the one
            // category.
            Files.write(this.configFile().toPath(), ("general {\n    " + String.join("\n    ", options) + "\n}\n").getBytes(StandardCharsets.UTF_8));
        }
        ForgeLoader.load(RealLightsMod.class.getName(), side, this.configDir.toFile());
        this.newWorld();
    }

    /** A new server world, with a new player in it and no client particles yet. */
    void newWorld() {
        this.world = new World(false);
        this.player = new EntityPlayer(this.world);
        // The client world outlives newWorld, so its particles are cleared here by hand; the null
        // check skips this when there is no client.
        if (Minecraft.func_71410_x() != null) {
            this.particles().clear();
        }
    }

    File configFile() {
        return this.configDir.resolve("real_lights.cfg").toFile();
    }

    /** Places the block against the face, as a player's click on that face of a neighbour would. */
    void place(Block block, EnumFacing face) {
        // Asks the block for the state that a click at the middle of the given face would give,
        // with meta 0 and this player as placer, then sets that state at POS with flag 3.
        this.world.func_180501_a(POS, block.func_180642_a(this.world, POS, face, 0.5F, 0.5F, 0.5F, 0, this.player), 3);
    }

    /** Places the unlit lamp on a powered spot, where it lights at once. */
    void placeLit(Block unlit, EnumFacing face) {
        // Power comes first, so the lamp meets a powered spot as it is placed; the reverse order
        // would test a change of power instead.
        this.power(15);
        this.place(unlit, face);
    }

    Block block() {
        return this.world.func_180495_p(POS).func_177230_c();
    }

    /** The light the block at pos gives there. */
    int light(BlockPos pos) {
        IBlockState state = this.world.func_180495_p(pos);
        // Goes through the block's own hook with the real state and position, so a lamp whose
        // light follows its power reports, say, 7 at power 7.
        return state.func_177230_c().getLightValue(state, this.world, pos);
    }

    EnumFacing facing() {
        return this.world.func_180495_p(POS).func_177229_b(BlockBase.FACING);
    }

    void power(int level) {
        this.world.setRedstonePower(POS, level);
    }

    void click() {
        // Uses the block at POS at call time, so after a lamp changes, the next click reaches the
        // new block.
        this.block().func_180649_a(this.world, POS, this.player);
    }

    void touch(Entity entity) {
        this.block().func_180634_a(this.world, POS, this.world.func_180495_p(POS), entity);
    }

    void holdItem() {
        // Any plain item without enchantments, to tell a hit with an item from an empty hand.
        this.player.setHeldItem(new ItemStack(new Item()));
    }

    /** The names of the sounds played so far, in order. */
    List<String> sounds() {
        List<String> names = new ArrayList<>();
        for (World.PlayedSound played : this.world.sounds) {
            // Registry names print as domain and path, e.g. "real_lights:electricshock", which is
            // the form the tests compare against.
            names.add(played.sound.getRegistryName().toString());
        }
        return names;
    }

    List<WorldClient.Particle> particles() {
        // Reads the client's world, not this.world, so only particles spawned there count; with no
        // client this fails with a NullPointerException.
        return Minecraft.func_71410_x().field_71441_e.particles;
    }
}
