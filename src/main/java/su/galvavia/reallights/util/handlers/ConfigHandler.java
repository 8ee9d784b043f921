/*
 * Reads five switches and three health losses into static fields that are meant to be read after
 * pre-init.
 */
package su.galvavia.reallights.util.handlers;

import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

/**
 * The mod's options, read in pre-init from its config file. The file is saved afterwards, so an
 * absent file, or an option missing from it, is written with the defaults.
 */
public class ConfigHandler {

    /**
     * Until registerConfig runs these hold Java's defaults, false and 0.0, not the config
     * defaults, so reading them before pre-init sees every feature off.
     */
    public static boolean ELECTRIC_SHOCK;
    public static float ELECTRIC_SHOCK_HEALTH_LOSS;
    public static boolean LAMP_BREAK_BY_ITEMS;
    public static boolean LAMP_BREAK_BY_PROJECTILES;
    public static boolean TOUCH_HEAT_HIT;
    public static float TOUCH_HEAT_HIT_HEALTH_LOSS;
    public static boolean TOUCH_SHATTERS_HIT;
    public static float TOUCH_SHATTERS_HIT_HEALTH_LOSS;

    public static void registerConfig(FMLPreInitializationEvent event) {
        // Each load builds a new Configuration from the file Forge suggests for this mod, so edits
        // to the file take effect on the next load, as JobsTest j12 shows.
        Configuration config = new Configuration(event.getSuggestedConfigurationFile());
        String category = Configuration.CATEGORY_GENERAL;

        ELECTRIC_SHOCK = config.getBoolean("ELECTRIC_SHOCK", category, true, "An empty hand on a lit lamp gets an electric shock");
        // Each health loss has a default and the range 0 to 100; with the default 4.0 a player at
        // 20 health drops to 16, and a file value of 3.5 leaves 16.5 (j12, j7).
        ELECTRIC_SHOCK_HEALTH_LOSS = config.getFloat("ELECTRIC_SHOCK_HEALTH_LOSS", category, 4.0F, 0.0F, 100.0F, "Health lost to an electric shock");
        LAMP_BREAK_BY_ITEMS = config.getBoolean("LAMP_BREAK_BY_ITEMS", category, true, "A hit with a held item without silk touch shatters a lamp");
        LAMP_BREAK_BY_PROJECTILES = config.getBoolean("LAMP_BREAK_BY_PROJECTILES", category, true, "Arrows, throwables and fireballs shatter a lamp");
        TOUCH_HEAT_HIT = config.getBoolean("TOUCH_HEAT_HIT", category, true, "A lit bulb burns who touches it");
        TOUCH_HEAT_HIT_HEALTH_LOSS = config.getFloat("TOUCH_HEAT_HIT_HEALTH_LOSS", category, 1.0F, 0.0F, 100.0F, "Health lost to a hot bulb");
        TOUCH_SHATTERS_HIT = config.getBoolean("TOUCH_SHATTERS_HIT", category, true, "A shattered lamp cuts who hits or touches it");
        TOUCH_SHATTERS_HIT_HEALTH_LOSS = config.getFloat("TOUCH_SHATTERS_HIT_HEALTH_LOSS", category, 2.0F, 0.0F, 100.0F, "Health lost to the shards of a shattered lamp");

        config.save();
    }
}
