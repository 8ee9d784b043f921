package net.minecraft.item;

import net.minecraft.block.Block;

/** Stand-in of Minecraft's ItemBlock (not the real class): the item form of a block. */
public class ItemBlock extends Item {
    private final Block block;

    public ItemBlock(Block block) {
        this.block = block;
    }

    public Block getBlock() {
        return this.block;
    }
}
