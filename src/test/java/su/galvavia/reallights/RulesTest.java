/*
 * Each test loads the mod once, with options where a rule is switched off, then loops over a lamp
 * table and calls newWorld before each case so every lamp starts alone with a fresh player. Cases
 * act through place, power, click and touch, then check the block left at POS, the ordered sound
 * names, the particles and health, where 20.0F means no damage was taken. The last test calls the
 * particle message and its client handler directly.
 */
package su.galvavia.reallights;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

import io.netty.buffer.Unpooled;
import net.minecraft.block.Block;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.AbstractSkeleton;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.init.Enchantments;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

import su.galvavia.reallights.proxy.CommonProxy;
import su.galvavia.reallights.util.handlers.ParticleMessageHandler;

/** The rules, branches and error paths that the jobs rest on, grouped by rule. */
class RulesTest extends RealLightsTestBase {

    @Test
    void creativePlayersHearTheLampsButTakeNoDamage() throws Exception {
        load();
        for (Block[] lamp : BREAKABLE) {
            newWorld();
            // Set after each newWorld, since the new player does not keep it.
            player.field_71075_bZ.field_75098_d = true;
            placeLit(lamp[0], EnumFacing.UP);
            click();
            touch(player);
            // Only the last sound is checked, since lighting during placeLit may have played one
            // before the shock.
            assertEquals("real_lights:electricshock", sounds().get(sounds().size() - 1));
            newWorld();
            player.field_71075_bZ.field_75098_d = true;
            place(lamp[2], EnumFacing.UP);
            click();
            touch(player);
            // A shattered lamp gives exactly one sound across the click and the touch, and full
            // health shows the creative player took no damage.
            assertEquals(Collections.singletonList("real_lights:touch_shatters_hit"), sounds());
            assertEquals(20.0F, player.getHealth(), lamp[0].toString());
        }
    }

    @Test
    void silkTouchAndAnEmptyHandLeaveTheLampWhole() throws Exception {
        load();
        for (Block[] lamp : BREAKABLE) {
            newWorld();
            placeLit(lamp[0], EnumFacing.UP);
            ItemStack silkTouch = new ItemStack(new Item());
            // Level 1 is enough: the lit lamp stays whole, and the one sound recorded is the one
            // from lighting.
            silkTouch.func_77966_a(Enchantments.field_185306_r, 1);
            player.setHeldItem(silkTouch);
            click();
            assertSame(lamp[1], block());
            assertEquals(1, sounds().size());
            newWorld();
            place(lamp[0], EnumFacing.UP);
            click();
            assertSame(lamp[0], block());
            assertTrue(sounds().isEmpty());
            assertEquals(20.0F, player.getHealth());
        }
    }

    @Test
    void aLampAlreadyInTheRightStateIsLeftAloneAndSilent() throws Exception {
        load();
        // family == BULBS compares array references, which is why the loop walks the tables
        // themselves.
        for (Block[][] family : new Block[][][] {FLUORESCENT, BULBS}) {
            for (Block[] lamp : family) {
                newWorld();
                place(lamp[0], EnumFacing.UP);
                power(0);
                assertSame(lamp[0], block());
                power(15);
                // Dropping from 15 to 7 keeps the lamp lit with no second sound; only the lighting
                // at 15 is heard.
                power(7);
                assertSame(lamp[1], block());
                // Bulbs give the power as light, here 7, while fluorescent lamps give a full 15.
                assertEquals(family == BULBS ? 7 : 15, light(POS));
                assertEquals(1, sounds().size());
            }
        }
    }

    @Test
    void anUnlitLampBreaksWithTheLampOffSoundAndNoParticles() throws Exception {
        load();
        for (Block[] lamp : BREAKABLE) {
            newWorld();
            place(lamp[0], EnumFacing.UP);
            holdItem();
            click();
            assertSame(lamp[2], block());
            assertEquals(Collections.singletonList("real_lights:lamp_off_break"), sounds());
            assertTrue(particles().isEmpty());
        }
    }

    @Test
    void heatNeedsALitBulbAndSparesSkeletonsAndItems() throws Exception {
        load();
        for (Block hot : HOT_BULBS) {
            for (Block[] lamp : BREAKABLE) {
                // Each hot bulb is found in BREAKABLE by its lit column, so it is tested only if
                // it appears there.
                if (lamp[1] != hot) {
                    continue;
                }
                newWorld();
                place(lamp[0], EnumFacing.UP);
                // The unlit lamp is touched first and must not burn; placeLit then replaces it
                // with the lit one in the same world.
                touch(player);
                assertEquals(20.0F, player.getHealth());
                placeLit(lamp[0], EnumFacing.UP);
                assertSpared();
            }
        }
    }

    @Test
    void shardsSpareSkeletonsAndItems() throws Exception {
        load();
        for (Block[] lamp : BREAKABLE) {
            newWorld();
            place(lamp[2], EnumFacing.UP);
            assertSpared();
            holdItem();
            click();
            assertEquals(Collections.singletonList("real_lights:touch_shatters_hit"), sounds());
            assertEquals(20.0F, player.getHealth());
        }
    }

    /** Touches the block at POS with a skeleton and an item entity, and checks neither was hurt. */
    private void assertSpared() {
        AbstractSkeleton skeleton = new AbstractSkeleton(world) {};
        // A one-element array, because the anonymous class below may capture only effectively
        // final locals yet must still record the hit.
        boolean[] itemHurt = {false};
        touch(skeleton);
        touch(new EntityItem(world) {
            @Override
            public boolean func_70097_a(DamageSource source, float amount) {
                itemHurt[0] = true;
                return true;
            }
        });
        assertEquals(20.0F, skeleton.getHealth());
        assertEquals(false, itemHurt[0]);
    }

    @Test
    void eachOptionSwitchedOffStopsItsEffect() throws Exception {
        load("B:ELECTRIC_SHOCK=false", "B:LAMP_BREAK_BY_ITEMS=false", "B:LAMP_BREAK_BY_PROJECTILES=false",
                "B:TOUCH_HEAT_HIT=false", "B:TOUCH_SHATTERS_HIT=false");
        for (Block[] lamp : BREAKABLE) {
            newWorld();
            placeLit(lamp[0], EnumFacing.UP);
            click();
            holdItem();
            click();
            // Anonymous subclasses, as the arrow and living entity classes are abstract; any
            // living entity serves as the mob.
            touch(new EntityArrow(world) {});
            EntityLivingBase pig = new EntityLivingBase(world) {};
            touch(pig);
            assertSame(lamp[1], block());
            newWorld();
            place(lamp[2], EnumFacing.UP);
            click();
            // The mob from the first world is touched again, so its health at the end covers both
            // worlds.
            touch(pig);
            touch(player);
            assertTrue(sounds().isEmpty());
            assertEquals(Arrays.asList(20.0F, 20.0F), Arrays.asList(player.getHealth(), pig.getHealth()));
        }
    }

    @Test
    void aParticleMessageReadFromAShortBufferKeepsWhatItCouldNotRead() throws Exception {
        load();
        ParticleMessageHandler message = new ParticleMessageHandler();
        // Only x and y are written; the expected first particle at (3.5, 65.0, 0.5) fits 3 + 0.5,
        // 64 + 1, and a z left at 0, plus 0.5.
        message.fromBytes(Unpooled.buffer().writeDouble(3).writeDouble(64));
        // The handler registered for the client side is called directly with a client context, and
        // the particles are checked right after it returns.
        CommonProxy.simpleNetworkWrapper.getHandler(ParticleMessageHandler.class, Side.CLIENT).onMessage(message, new MessageContext(Side.CLIENT));
        assertEquals(4, particles().size());
        WorldClient.Particle particle = particles().get(0);
        assertEquals(Arrays.asList(3.5, 65.0, 0.5), Arrays.asList(particle.x, particle.y, particle.z));
    }
}
