package net.minecraft.creativetab;

/** Stand-in of Minecraft's CreativeTabs (not the real class): the tab the mod names; shows nothing. */
public class CreativeTabs {
    /**
     * No label or icon here, unlike Minecraft's tabs.
     */
    public static final CreativeTabs field_78028_d = new CreativeTabs();
}
