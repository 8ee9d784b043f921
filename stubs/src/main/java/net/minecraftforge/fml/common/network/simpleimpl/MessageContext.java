package net.minecraftforge.fml.common.network.simpleimpl;

import net.minecraftforge.fml.relauncher.Side;

/** Stand-in of Forge's MessageContext (not the real class): the side that received the message. */
public class MessageContext {
    public final Side side;

    public MessageContext(Side side) {
        this.side = side;
    }
}
