/*
 * Each load replaces the shared event bus, the three registries, the model list and the Minecraft
 * instance, so a second load starts from nothing. Server-starting is sent here during loading,
 * even on the client, unlike Forge, which sends it only when a server starts.
 */
package standin;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.item.Item;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.registries.ForgeRegistry;

/**
 * Stand-in of Forge's mod loading (not Forge): starts a new game on one side, constructs the @Mod
 * class, fills its @SidedProxy fields for that side and calls its @Mod.EventHandler methods in
 * Forge's order: pre-init, the registry events (blocks, items, sounds), on the client the model
 * registry event, then init, post-init and server-starting.
 */
public final class ForgeLoader {
    private ForgeLoader() {
    }

    /** Loads the mod class on the side, with its config in configDir. */
    public static void load(String modClass, Side side, File configDir) throws Exception {
        MinecraftForge.EVENT_BUS = new EventBus();
        ForgeRegistries.BLOCKS = new ForgeRegistry<>();
        ForgeRegistries.ITEMS = new ForgeRegistry<>();
        ForgeRegistries.SOUND_EVENTS = new ForgeRegistry<>();
        ModelLoader.MODELS.clear();
        Minecraft.start(side == Side.CLIENT ? new WorldClient() : null);

        Class<?> type = Class.forName(modClass);
        Mod mod = type.getAnnotation(Mod.class);
        Object instance = type.getConstructor().newInstance();
        for (Field field : type.getDeclaredFields()) {
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (proxy != null) {
                field.setAccessible(true);
                field.set(instance, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).getConstructor().newInstance());
            }
        }

        handle(instance, new FMLPreInitializationEvent(configDir, mod.modid()));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(Block.class, ForgeRegistries.BLOCKS));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(Item.class, ForgeRegistries.ITEMS));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(SoundEvent.class, ForgeRegistries.SOUND_EVENTS));
        if (side == Side.CLIENT) {
            MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
        }
        handle(instance, new FMLInitializationEvent());
        handle(instance, new FMLPostInitializationEvent());
        handle(instance, new FMLServerStartingEvent());
    }

    private static void handle(Object mod, Object event) throws Exception {
        for (Method method : mod.getClass().getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterCount() == 1
                    && method.getParameterTypes()[0] == event.getClass()) {
                try {
                    method.invoke(mod, event);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
                }
            }
        }
    }
}
