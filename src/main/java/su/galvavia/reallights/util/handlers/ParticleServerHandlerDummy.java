/*
 * Handler for the particle message that ignores it and returns null, so any message routed here is
 * dropped without effect or reply.
 */
package su.galvavia.reallights.util.handlers;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class ParticleServerHandlerDummy implements IMessageHandler<ParticleMessageHandler, IMessage> {
    @Override
    public IMessage onMessage(ParticleMessageHandler message, MessageContext ctx) {
        return null;
    }
}
