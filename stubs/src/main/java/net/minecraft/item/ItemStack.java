package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.enchantment.Enchantment;

/** Stand-in of Minecraft's ItemStack (not the real class): an item, or none, and its enchantments. */
public class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack(null);
    private final Item item;
    private final Map<Enchantment, Integer> enchantments = new HashMap<>();

    public ItemStack(Item item) {
        this.item = item;
    }

    /**
     * Empty only for a null item; Minecraft also checks air and count.
     */
    public boolean func_190926_b() {
        return this.item == null;
    }

    public void func_77966_a(Enchantment enchantment, int level) {
        this.enchantments.put(enchantment, level);
    }

    public int getEnchantmentLevel(Enchantment enchantment) {
        return this.enchantments.getOrDefault(enchantment, 0);
    }
}
