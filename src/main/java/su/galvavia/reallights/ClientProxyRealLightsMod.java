/*
 * Client-side proxy: pre-initialisation first runs the shared setup from CommonProxy, then
 * registers the mod ID as a domain with Forge's OBJ model loader. The init, post-init and
 * server-start hooks do nothing on this side.
 */
package su.galvavia.reallights;

import net.minecraftforge.client.model.obj.OBJLoader;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

import su.galvavia.reallights.proxy.CommonProxy;

public class ClientProxyRealLightsMod extends CommonProxy
{
    public ClientProxyRealLightsMod()
    {

    }

    @Override
    public void init(FMLInitializationEvent event)
    {

    }

    @Override
    public void preInit(FMLPreInitializationEvent event)
    {
        // The client needs the config and the particle channel as well.
        super.preInit(event);

        // This runs during pre-init so the OBJ loader already accepts this namespace when models
        // are loaded.
        OBJLoader.INSTANCE.addDomain(Reference.MODID);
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
