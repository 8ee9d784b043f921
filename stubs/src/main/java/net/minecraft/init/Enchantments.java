package net.minecraft.init;

import net.minecraft.enchantment.Enchantment;

/** Stand-in of Minecraft's Enchantments (not the real class): silk touch, the one the mod reads. */
public class Enchantments {
    public static final Enchantment field_185306_r = new Enchantment();
}
