package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** Stand-in of Minecraft's Item (not the real class): a registry entry; finds a block's item. */
public class Item extends IForgeRegistryEntry.Impl<Item> {
    /** The registered ItemBlock of the block, or null when none is registered. */
    public static Item func_150898_a(Block block) {
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            if (item instanceof ItemBlock && ((ItemBlock) item).getBlock() == block) {
                return item;
            }
        }
        // No registered ItemBlock gives null here; Minecraft gives the air item.
        return null;
    }
}
