/*
 * Drives the whole mod through registration, placement, redstone, breaking, damage, networking and
 * config. Each test first calls load, which can take config lines such as
 * "S:TOUCH_HEAT_HIT_HEALTH_LOSS=1.5", and then newWorld before each case, so that sounds(),
 * particles() and the player's 20 health start fresh. The arrays FLUORESCENT, BULBS and BREAKABLE
 * hold each lamp type's blocks as unlit at index 0, lit at 1 and shattered at 2, and the
 * assertions rely on that order.
 */
package su.galvavia.reallights;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.entity.projectile.EntityFireball;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.client.model.obj.OBJLoader;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

import su.galvavia.reallights.blocks.BlockBase;
import su.galvavia.reallights.init.BlockInit;
import su.galvavia.reallights.proxy.CommonProxy;
import su.galvavia.reallights.util.handlers.ParticleMessageHandler;
import su.galvavia.reallights.util.handlers.ParticleServerHandlerDummy;
import su.galvavia.reallights.util.handlers.SoundsHandler;

/** One test for each job of ../shared/JOBS.md, J1 to J12. */
class JobsTest extends RealLightsTestBase {

    @Test
    void j1_loadsAndRegistersBlocksItemsSoundsAndModels() throws Exception {
        // load() with no arguments runs as a client, since the proxy found is
        // ClientProxyRealLightsMod; loadOn(Side.SERVER) further down repeats the load as a server.
        load();
        assertEquals(ClientProxyRealLightsMod.class, RealLightsMod.proxy.getClass());
        assertTrue(OBJLoader.INSTANCE.domains.contains("real_lights"));
        SimpleNetworkWrapper channel = CommonProxy.simpleNetworkWrapper;
        assertEquals("real_lights", channel.getChannelName());
        assertInstanceOf(ParticleMessageHandler.Handler.class, channel.getHandler(ParticleMessageHandler.class, Side.CLIENT));
        assertInstanceOf(ParticleServerHandlerDummy.class, channel.getHandler(ParticleMessageHandler.class, Side.SERVER));

        // Only public fields starting with BLOCK_ are checked, so BLOCKS itself is skipped.
        for (Field field : BlockInit.class.getFields()) {
            if (field.getName().startsWith("BLOCK_")) {
                // substring(6) drops the six letters of BLOCK_, so BLOCK_RED_LAMP_ON gives the
                // name RED_LAMP_ON and func_149739_a is expected to return tile.red_lamp_on.
                ResourceLocation name = new ResourceLocation("real_lights", field.getName().substring(6));
                Block block = (Block) field.get(null);
                assertSame(block, ForgeRegistries.BLOCKS.getValue(name), name.toString());
                assertEquals("tile." + field.getName().substring(6).toLowerCase(), block.func_149739_a());
                Item item = ForgeRegistries.ITEMS.getValue(name);
                assertSame(block, ((ItemBlock) item).getBlock());
                assertEquals(new ModelResourceLocation(name, "inventory"), ModelLoader.MODELS.get(item));
            }
        }
        // Every public field of SoundsHandler must be a registered sound under its own field name.
        for (Field field : SoundsHandler.class.getFields()) {
            assertSame(field.get(null), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("real_lights", field.getName())));
        }
        // Thirty blocks, thirty ItemBlocks and six sounds: these counts change with every lamp or
        // sound added.
        assertEquals(30, ForgeRegistries.BLOCKS.getValues().size());
        assertEquals(30, ForgeRegistries.ITEMS.getValues().size());
        assertEquals(6, ForgeRegistries.SOUND_EVENTS.getValues().size());

        // Loading as a server must give CommonProxy and the same items but leave
        // ModelLoader.MODELS empty, because model registration happens only on the client.
        loadOn(Side.SERVER);
        assertEquals(CommonProxy.class, RealLightsMod.proxy.getClass());
        assertEquals(30, ForgeRegistries.ITEMS.getValues().size());
        assertTrue(ModelLoader.MODELS.isEmpty());
    }

    @Test
    void j2_placementTakesTheClickedFaceAndTheBoxesFollowFacing() throws Exception {
        load();
        // Every block against all six faces, so 30 × 6 = 180 fresh worlds.
        for (Block block : BlockInit.BLOCKS) {
            for (EnumFacing face : EnumFacing.values()) {
                newWorld();
                place(block, face);
                assertEquals(face, facing(), block + " " + face);
                // Besides the placed block's facing, the state built directly for the face must
                // survive a meta round trip, and both box methods must return the very same box
                // object.
                IBlockState state = block.func_180642_a(world, POS, face, 0.5F, 0.5F, 0.5F, 0, player);
                assertEquals(state, block.func_176203_a(block.func_176201_c(state)));
                AxisAlignedBB box = block.func_185496_a(state, world, POS);
                assertSame(box, block.func_180646_a(state, world, POS));
                assertTrue(liesAgainst(box, face), block + " " + face);
            }
        }
    }

    /** Whether the box touches the side of the block space that a lamp placed against the face hangs on. */
    private static boolean liesAgainst(AxisAlignedBB box, EnumFacing face) {
        // The near bound must sit on the mounting side and the far one strictly inside, so a box
        // spanning the whole block along the face's axis fails; the default branch covers EAST.
        switch (face) {
            case UP: return box.field_72338_b == 0 && box.field_72337_e < 1;
            case DOWN: return box.field_72337_e == 1 && box.field_72338_b > 0;
            case NORTH: return box.field_72334_f == 1 && box.field_72339_c > 0;
            case SOUTH: return box.field_72339_c == 0 && box.field_72334_f < 1;
            case WEST: return box.field_72336_d == 1 && box.field_72340_a > 0;
            default: return box.field_72340_a == 0 && box.field_72336_d < 1;
        }
    }

    @Test
    void j3_fluorescentLampsSwitchByRedstone() throws Exception {
        load();
        // At power 9 the unlit block becomes the lit one with one turn-on sound; back at power 0
        // it returns without a second sound, and WEST is kept both ways.
        for (Block[] lamp : FLUORESCENT) {
            newWorld();
            place(lamp[0], EnumFacing.WEST);
            power(9);
            assertSame(lamp[1], block());
            assertEquals(EnumFacing.WEST, facing());
            assertEquals(Collections.singletonList("real_lights:fluorescent_lamp_turn_on"), sounds());
            power(0);
            assertSame(lamp[0], block());
            assertEquals(EnumFacing.WEST, facing());
            assertEquals(1, sounds().size());
        }
    }

    @Test
    void j4_bulbsSwitchByRedstoneAndShineWithThePower() throws Exception {
        load();
        for (Block[] bulb : BULBS) {
            newWorld();
            place(bulb[0], EnumFacing.DOWN);
            power(6);
            assertSame(bulb[1], block());
            assertEquals(EnumFacing.DOWN, facing());
            // The light equals the power, not a fixed 15.
            assertEquals(6, light(POS));
            assertEquals(Collections.singletonList("real_lights:bulb_lamp_turn_on"), sounds());
            power(0);
            assertSame(bulb[0], block());
            assertEquals(EnumFacing.DOWN, facing());
            assertEquals(1, sounds().size());
            // Powering POS again and then a second bulb at power 12 shows the light is read per
            // position: 6 and 12, not one shared level.
            power(6);
            BlockPos other = new BlockPos(3, 65, -2);
            world.func_180501_a(other, bulb[0].func_176223_P(), 3);
            world.setRedstonePower(other, 12);
            assertEquals(Arrays.asList(6, 12), Arrays.asList(light(POS), light(other)));
        }
    }

    @Test
    void j5_placementFollowsThePowerAlreadyThere() throws Exception {
        load();
        for (Block[][] family : new Block[][][] {FLUORESCENT, BULBS}) {
            for (Block[] lamp : family) {
                newWorld();
                // The power is set before the lamp exists, so placement itself must check it.
                power(4);
                place(lamp[0], EnumFacing.SOUTH);
                assertSame(lamp[1], block());
                assertEquals(EnumFacing.SOUTH, facing());
                // A lit fluorescent lamp gives the full 15, while a bulb gives the power, 4.
                assertEquals(family == BULBS ? 4 : 15, light(POS));
                newWorld();
                // Placing the lit block where there is no power turns it off at once, without a
                // sound.
                place(lamp[1], EnumFacing.SOUTH);
                assertSame(lamp[0], block());
                assertEquals(EnumFacing.SOUTH, facing());
                assertTrue(sounds().isEmpty());
            }
        }
    }

    @Test
    void j6_aHeldItemShattersALitLampWithParticles() throws Exception {
        load();
        for (Block[] lamp : BREAKABLE) {
            newWorld();
            placeLit(lamp[0], EnumFacing.EAST);
            holdItem();
            click();
            // A held item on a lit lamp leaves the shattered block, keeps EAST, plays
            // lamp_on_break last and spawns 9 × 4 = 36 particles, four being what one particle
            // message spawns in j11.
            assertSame(lamp[2], block());
            assertEquals(EnumFacing.EAST, facing());
            assertEquals("real_lights:lamp_on_break", sounds().get(sounds().size() - 1));
            assertEquals(9 * 4, particles().size());
        }
    }

    @Test
    void j7_anEmptyHandOnALitLampGetsAShock() throws Exception {
        // With a loss of 3.5 from 20 health the player ends at 16.5, and the lamp stays lit.
        load("S:ELECTRIC_SHOCK_HEALTH_LOSS=3.5");
        for (Block[] lamp : BREAKABLE) {
            newWorld();
            placeLit(lamp[0], EnumFacing.UP);
            click();
            assertSame(lamp[1], block());
            assertEquals("real_lights:electricshock", sounds().get(sounds().size() - 1));
            assertEquals(16.5F, player.getHealth());
        }
    }

    @Test
    void j8_projectilesShatterLampsAndOtherEntitiesDoNot() throws Exception {
        load();
        for (Block[] lamp : BREAKABLE) {
            // Arrow, throwable and fireball are anonymous subclasses, so the lamp code has to
            // recognise subclasses of each, not only the exact classes.
            for (Entity projectile : new Entity[] {new EntityArrow(world) {}, new EntityThrowable(world) {}, new EntityFireball(world) {}}) {
                newWorld();
                place(lamp[0], EnumFacing.NORTH);
                touch(projectile);
                assertSame(lamp[2], block());
                assertEquals(EnumFacing.NORTH, facing());
                // An unlit lamp breaks with lamp_off_break as the only sound.
                assertEquals(Collections.singletonList("real_lights:lamp_off_break"), sounds());
            }
            newWorld();
            place(lamp[0], EnumFacing.NORTH);
            // A player touching the lamp is not a projectile, so the lamp stays whole.
            touch(player);
            assertSame(lamp[0], block());
        }
    }

    @Test
    void j9_aLitBulbBurnsWhatTouchesItWhetherProjectilesBreakLampsOrNot() throws Exception {
        // Runs once with projectile breaking off and once with it on, so the burn must not depend
        // on that switch.
        for (String projectiles : new String[] {"false", "true"}) {
            load("B:LAMP_BREAK_BY_PROJECTILES=" + projectiles, "S:TOUCH_HEAT_HIT_HEALTH_LOSS=1.5");
            for (Block[] lamp : BREAKABLE) {
                // Only lamps whose lit block is in HOT_BULBS burn.
                if (!Arrays.asList(HOT_BULBS).contains(lamp[1])) {
                    continue;
                }
                newWorld();
                placeLit(lamp[0], EnumFacing.UP);
                EntityLivingBase pig = new EntityLivingBase(world) {};
                touch(pig);
                touch(player);
                // Both the pig and the player drop from 20 to 18.5, so the burn is not limited to
                // players.
                assertEquals(18.5F, pig.getHealth());
                assertEquals(18.5F, player.getHealth());
            }
        }
    }

    @Test
    void j10_shatteredLampsCutOnClickAndTouch() throws Exception {
        load("S:TOUCH_SHATTERS_HIT_HEALTH_LOSS=2.5");
        for (Block[] lamp : BREAKABLE) {
            newWorld();
            place(lamp[2], EnumFacing.UP);
            // An empty-hand click on a shattered lamp costs 2.5, from 20 to 17.5, with only
            // touch_shatters_hit played; a pig touching it loses the same.
            click();
            assertEquals(Collections.singletonList("real_lights:touch_shatters_hit"), sounds());
            assertEquals(17.5F, player.getHealth());
            EntityLivingBase pig = new EntityLivingBase(world) {};
            touch(pig);
            assertEquals(17.5F, pig.getHealth());
        }
    }

    @Test
    void j11_theParticleMessageCarriesThePositionAndTheClientSpawnsParticles() throws Exception {
        load();
        ByteBuf buf = Unpooled.buffer();
        new ParticleMessageHandler(POS).toBytes(buf);
        // 24 bytes are three 8-byte doubles: x, y and z of POS, that is 3, 64 and -2.
        assertEquals(24, buf.readableBytes());
        assertEquals(Arrays.asList(3.0, 64.0, -2.0), Arrays.asList(buf.readDouble(), buf.readDouble(), buf.readDouble()));

        // The TargetPoint is dimension 0, the point 3, 64, -2 and range 16.
        CommonProxy.simpleNetworkWrapper.sendToAllAround(new ParticleMessageHandler(POS), new NetworkRegistry.TargetPoint(0, 3, 64, -2, 16));
        assertEquals(4, particles().size());
        EnumParticleTypes[] types = {EnumParticleTypes.SMOKE_NORMAL, EnumParticleTypes.FIREWORKS_SPARK, EnumParticleTypes.FLAME, EnumParticleTypes.EXPLOSION_LARGE};
        for (int i = 0; i < 4; i++) {
            WorldClient.Particle particle = particles().get(i);
            assertEquals(types[i], particle.type);
            // Each particle appears at x + 0.5, y + 1, z + 0.5 of POS, that is 3.5, 65.0, -1.5, in
            // the order smoke, spark, flame, large explosion.
            assertEquals(Arrays.asList(3.5, 65.0, -1.5), Arrays.asList(particle.x, particle.y, particle.z));
        }

        ParticleMessageHandler message = new ParticleMessageHandler(POS);
        // The server handler returns no reply and spawns nothing, so the count stays at 4.
        assertEquals(null, CommonProxy.simpleNetworkWrapper.getHandler(ParticleMessageHandler.class, Side.SERVER).onMessage(message, new MessageContext(Side.SERVER)));
        assertEquals(4, particles().size());
    }

    @Test
    void j12_theConfigFileIsWrittenWithDefaultsAndReadOnTheNextLoad() throws Exception {
        load();
        // The first load wrote the file with defaults, so it must contain the shock switch set to
        // true.
        String text = new String(Files.readAllBytes(configFile().toPath()), StandardCharsets.UTF_8);
        assertTrue(text.contains("B:ELECTRIC_SHOCK=true"), text);
        placeLit(BlockInit.BLOCK_LIGHT_BULB, EnumFacing.UP);
        click();
        // With the default loss of 4.0, health goes from 20 to 16.
        assertEquals(16.0F, player.getHealth());

        // The switch turned off in the file must be read back on the next load.
        Files.write(configFile().toPath(), text.replace("B:ELECTRIC_SHOCK=true", "B:ELECTRIC_SHOCK=false").getBytes(StandardCharsets.UTF_8));
        load();
        placeLit(BlockInit.BLOCK_LIGHT_BULB, EnumFacing.UP);
        click();
        assertEquals(20.0F, player.getHealth());
        // Only the turn-on sound from placeLit remains: no shock sound is played and health stays
        // at 20.
        assertEquals(Collections.singletonList("real_lights:bulb_lamp_turn_on"), sounds());
    }
}
