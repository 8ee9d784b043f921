package net.minecraftforge.fml.common.network.simpleimpl;

/** Stand-in of Forge's IMessageHandler (not the real class): handles a received message. */
public interface IMessageHandler<REQ extends IMessage, REPLY extends IMessage> {
    REPLY onMessage(REQ message, MessageContext ctx);
}
