package net.minecraftforge.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;

/** Stand-in of Forge's ForgeRegistries (not the real class): the game's registries, new for each load. */
public class ForgeRegistries {
    public static IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>();
    public static IForgeRegistry<Item> ITEMS = new ForgeRegistry<>();
    public static IForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>();
}
