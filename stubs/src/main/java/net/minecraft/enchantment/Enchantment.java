package net.minecraft.enchantment;

/** Stand-in of Minecraft's Enchantment (not the real class): an enchantment an item may carry. */
public class Enchantment {
}
