/*
 * Forge loading entry point: every stage, from pre-init to server start, is passed on whole, so
 * whatever differs between client and server lives in the proxy classes.
 */
package su.galvavia.reallights;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.Mod.EventHandler;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

import su.galvavia.reallights.util.handlers.RegistryHandler;

/**
 * The mod. Forge fills the proxy for its side and hands each loading stage to it; pre-init also
 * puts the registry handlers on Forge's event bus.
 */
@Mod(modid = Reference.MODID, name = Reference.MODNAME, version = Reference.VERSION)
public class RealLightsMod
{
    /**
     * Null until Forge injects it, which happens before any stage handler runs; JobsTest j1
     * expects ClientProxyRealLightsMod on a client and CommonProxy on a server.
     */
    @SidedProxy(clientSide = Reference.CLIENT, serverSide = Reference.SERVER)
    public static IProxyRealLightsMod proxy;

    @EventHandler
    public void preInit(FMLPreInitializationEvent event)
    {
        // The class is registered, not an instance, so only its static @SubscribeEvent methods are
        // called; this has to happen in pre-init, before Forge fires the registry events.
        MinecraftForge.EVENT_BUS.register(RegistryHandler.class);
        proxy.preInit(event);
    }

    @EventHandler
    public void init(FMLInitializationEvent event)
    {
        // CommonProxy's init, postInit and serverLoad are empty, so on a server this and the two
        // calls below do nothing.
        proxy.init(event);
    }

    @EventHandler
    public void postInit(FMLPostInitializationEvent event)
    {
        proxy.postInit(event);
    }

    @EventHandler
    public void serverLoad(FMLServerStartingEvent event)
    {
        proxy.serverLoad(event);
    }
}
