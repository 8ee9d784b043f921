/*
 * Declares the four lifecycle hooks a proxy implements, one per Forge loading event (pre-init,
 * init, post-init and server start); each hook receives that event's object.
 */
package su.galvavia.reallights;

import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

public interface IProxyRealLightsMod
{
    public void init(FMLInitializationEvent event);
    public void preInit(FMLPreInitializationEvent event);
    public void postInit(FMLPostInitializationEvent event);
    public void serverLoad(FMLServerStartingEvent event);
}
