package net.minecraft.enchantment;

import net.minecraft.item.ItemStack;

/** Stand-in of Minecraft's EnchantmentHelper (not the real class): reads an item's enchantment level. */
public class EnchantmentHelper {
    public static int func_77506_a(Enchantment enchantment, ItemStack stack) {
        return stack.func_190926_b() ? 0 : stack.getEnchantmentLevel(enchantment);
    }
}
