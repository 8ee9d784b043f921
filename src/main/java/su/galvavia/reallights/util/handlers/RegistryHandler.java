/*
 * Static event listeners, put on the bus as a class in pre-init, that hand the lists and constants
 * built elsewhere to Forge's registries.
 */
package su.galvavia.reallights.util.handlers;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import su.galvavia.reallights.init.BlockInit;
import su.galvavia.reallights.init.ItemInit;
import su.galvavia.reallights.util.interfaces.IHasModel;

/**
 * Registers the blocks, their items and the sounds, and on the client the items' models. Forge
 * fires the block event before the item event, and BlockInit fills ItemInit.ITEMS.
 */
public class RegistryHandler {

    @SubscribeEvent
    public static void onBlockRegister(RegistryEvent.Register<Block> event) {
        // Reading BLOCKS here is what loads BlockInit, and so builds every lamp and its ItemBlock,
        // if nothing loaded it earlier.
        event.getRegistry().registerAll(BlockInit.BLOCKS.toArray(new Block[0]));
    }

    @SubscribeEvent
    public static void onItemRegister(RegistryEvent.Register<Item> event) {
        // Registers the ItemBlocks made by the lamp constructors, one per block, 30 in JobsTest
        // j1.
        event.getRegistry().registerAll(ItemInit.ITEMS.toArray(new Item[0]));
    }

    @SubscribeEvent
    public static void onSoundRegister(RegistryEvent.Register<SoundEvent> event) {
        // Listed by hand: a new SoundsHandler constant has to be added here too, and the count of
        // six in j1 updated.
        event.getRegistry().registerAll(SoundsHandler.BULB_LAMP_TURN_ON, SoundsHandler.ELECTRICSHOCK,
                SoundsHandler.FLUORESCENT_LAMP_TURN_ON, SoundsHandler.LAMP_OFF_BREAK,
                SoundsHandler.LAMP_ON_BREAK, SoundsHandler.TOUCH_SHATTERS_HIT);
    }

    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public static void onModelRegister(ModelRegistryEvent event) {
        // The cast holds for the lamps, since BlockBase implements IHasModel; any other Block put
        // into BLOCKS would throw ClassCastException here. On a server this method is absent, and
        // j1 finds no models there.
        for (Block block : BlockInit.BLOCKS) {
            ((IHasModel) block).registerModels();
        }
    }
}
