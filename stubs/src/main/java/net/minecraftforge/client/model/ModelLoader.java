package net.minecraftforge.client.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

/** Stand-in of Forge's ModelLoader (not the real class): records the item models given to it. */
public class ModelLoader {
    /** Host: each item's model, as registered. */
    public static final Map<Item, ModelResourceLocation> MODELS = new HashMap<>();

    public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {
        // Ignores metadata, so a later call replaces the item's model.
        MODELS.put(item, model);
    }
}
