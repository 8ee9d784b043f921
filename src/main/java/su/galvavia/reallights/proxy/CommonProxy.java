/*
 * Used as the proxy on a dedicated server, according to JobsTest j1; the other three stage methods
 * are empty, so all of its effect comes from preInit.
 */
package su.galvavia.reallights.proxy;

import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

import su.galvavia.reallights.IProxyRealLightsMod;
import su.galvavia.reallights.Reference;
import su.galvavia.reallights.util.handlers.ConfigHandler;
import su.galvavia.reallights.util.handlers.ParticleMessageHandler;
import su.galvavia.reallights.util.handlers.ParticleServerHandlerDummy;

/**
 * Proxy of both sides. Pre-init reads the config and opens the mod's channel, on which the
 * breakable lamps send their shatter particles to the clients.
 */
public class CommonProxy implements IProxyRealLightsMod
{
    /**
     * Null until preInit runs, so sending a particle message before then throws a
     * NullPointerException.
     */
    public static SimpleNetworkWrapper simpleNetworkWrapper;

    @Override
    public void init(FMLInitializationEvent event)
    {

    }

    @Override
    public void preInit(FMLPreInitializationEvent event)
    {
        ConfigHandler.registerConfig(event);

        // Named after Reference.MODID, which JobsTest j1 expects to be "real_lights".
        simpleNetworkWrapper = NetworkRegistry.INSTANCE.newSimpleChannel(Reference.MODID);
        // Both sides register ParticleMessageHandler under discriminator 0, so the same message is
        // handled by ParticleMessageHandler.Handler on a client, which spawns the four particles
        // seen in j11, and by ParticleServerHandlerDummy on the server, which returns null and
        // spawns none.
        simpleNetworkWrapper.registerMessage(ParticleMessageHandler.Handler.class, ParticleMessageHandler.class, 0, Side.CLIENT);
        simpleNetworkWrapper.registerMessage(ParticleServerHandlerDummy.class, ParticleMessageHandler.class, 0, Side.SERVER);
    }

    @Override
    public void postInit(FMLPostInitializationEvent event)
    {

    }

    @Override
    public void serverLoad(FMLServerStartingEvent event)
    {

    }
}
