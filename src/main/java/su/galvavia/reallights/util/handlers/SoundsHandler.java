/*
 * Creates the six sound events once, when the class is first read, so RegistryHandler and the code
 * that plays them share the same objects.
 */
package su.galvavia.reallights.util.handlers;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

import su.galvavia.reallights.Reference;

/**
 * The mod's sounds, each named real_lights:<constant in lower case>; RegistryHandler registers
 * them.
 */
public class SoundsHandler {

    public static final SoundEvent BULB_LAMP_TURN_ON = createSound("bulb_lamp_turn_on");
    public static final SoundEvent ELECTRICSHOCK = createSound("electricshock");
    public static final SoundEvent FLUORESCENT_LAMP_TURN_ON = createSound("fluorescent_lamp_turn_on");
    public static final SoundEvent LAMP_OFF_BREAK = createSound("lamp_off_break");
    public static final SoundEvent LAMP_ON_BREAK = createSound("lamp_on_break");
    public static final SoundEvent TOUCH_SHATTERS_HIT = createSound("touch_shatters_hit");

    /**
     * One ResourceLocation serves as both the event's sound name and its registry name, which
     * JobsTest j1 looks up by field name.
     */
    private static SoundEvent createSound(String name) {
        ResourceLocation location = new ResourceLocation(Reference.MODID, name);
        return new SoundEvent(location).setRegistryName(location);
    }
}
