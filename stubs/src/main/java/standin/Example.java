/*
 * Loads the mod on the client through ForgeLoader and places its fluorescent lamp at POS. It then
 * powers, unpowers, touches and hits the lamp, printing after each step the block, its facing and
 * light, the sounds added since the last step (soundsShown marks where they start) and the
 * player's health, and finally lists the client world's particles.
 */
package standin;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDirectional;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

/**
 * The start: does Forge's part with the stand-in (not Forge) and plays a short scene with the mod's
 * own blocks, looked up by registry name as the game does. Not part of the mod.
 */
public final class Example {
    private static final BlockPos POS = new BlockPos(0, 64, 0);
    private static World world;
    private static EntityPlayer player;
    private static int soundsShown;

    private Example() {
    }

    public static void main(String[] args) throws Exception {
        File config = Files.createTempDirectory("real_lights_config").toFile();
        ForgeLoader.load("su.galvavia.reallights.RealLightsMod", Side.CLIENT, config);
        System.out.println("Loaded Real Lights on the client: " + ForgeRegistries.BLOCKS.getValues().size() + " blocks, "
                + ForgeRegistries.ITEMS.getValues().size() + " items, " + ForgeRegistries.SOUND_EVENTS.getValues().size() + " sounds; config " + new File(config, "real_lights.cfg"));
        world = new World(false);
        player = new EntityPlayer(world);

        Block lamp = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("real_lights:fluorescent_lamp"));
        world.func_180501_a(POS, lamp.func_180642_a(world, POS, EnumFacing.UP, 0.5F, 1.0F, 0.5F, 0, player), 3);
        show("placed a fluorescent lamp against the top face of the block below");
        world.setRedstonePower(POS, 15);
        show("powered it (15)");
        world.setRedstonePower(POS, 0);
        show("unpowered it");
        world.setRedstonePower(POS, 15);
        show("powered it again");
        world.func_180495_p(POS).func_177230_c().func_180649_a(world, POS, player);
        show("touched it with an empty hand");
        player.setHeldItem(new ItemStack(new Item()));
        world.func_180495_p(POS).func_177230_c().func_180649_a(world, POS, player);
        show("hit it with a held item");
        List<WorldClient.Particle> particles = Minecraft.func_71410_x().field_71441_e.particles;
        System.out.println("Particles in the client world: " + particles.size() + (particles.isEmpty() ? "" : ", the first four: " + particles.subList(0, Math.min(4, particles.size()))));
    }

    private static void show(String step) {
        IBlockState state = world.func_180495_p(POS);
        System.out.println("- " + step + ": " + state.func_177230_c().getRegistryName() + " facing " + state.func_177229_b(BlockDirectional.field_176387_N)
                + ", light " + state.func_177230_c().getLightValue(state, world, POS) + ", sounds " + world.sounds.subList(soundsShown, world.sounds.size())
                + ", player health " + player.getHealth());
        soundsShown = world.sounds.size();
    }
}
