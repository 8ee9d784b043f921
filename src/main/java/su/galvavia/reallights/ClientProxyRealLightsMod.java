package su.galvavia.reallights;

import net.minecraftforge.client.model.obj.OBJLoader;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

/**
 * Client-side proxy. Only pre-init does any work here; the other lifecycle hooks are left empty on
 * this side.
 */
public class ClientProxyRealLightsMod implements IProxyRealLightsMod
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
        // Registers the "real_lights" domain with the OBJ loader so OBJ models in that namespace
        // can be loaded when models are baked.
        OBJLoader.INSTANCE.addDomain("real_lights");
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
