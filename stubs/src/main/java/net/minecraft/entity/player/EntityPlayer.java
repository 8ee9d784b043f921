package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** Stand-in of Minecraft's EntityPlayer (not the real class): capabilities and the main-hand stack. */
public class EntityPlayer extends EntityLivingBase {
    public final PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    private ItemStack mainHand = ItemStack.field_190927_a;

    public EntityPlayer(World worldIn) {
        super(worldIn);
    }

    /**
     * Gives the stack setHeldItem stored; Minecraft reads the inventory's selected slot.
     */
    public ItemStack func_184614_ca() {
        return this.mainHand;
    }

    /** Host: puts the stack in the player's main hand. */
    public void setHeldItem(ItemStack stack) {
        this.mainHand = stack;
    }
}
