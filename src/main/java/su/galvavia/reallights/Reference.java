/*
 * Holds the mod's constant strings: its id, display name, version string and the two proxy class
 * names.
 */
package su.galvavia.reallights;

public class Reference
{
    public static final String MODID =  "real_lights";
    public static final String MODNAME = "Real Lights Mod";
    public static final String VERSION = "1.12.2";
    public static final String CLIENT = "su.galvavia.reallights.ClientProxyRealLightsMod";
    public static final String SERVER = "su.galvavia.reallights.proxy.CommonProxy";
}
