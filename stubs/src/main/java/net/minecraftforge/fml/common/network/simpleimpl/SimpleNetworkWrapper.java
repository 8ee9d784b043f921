package net.minecraftforge.fml.common.network.simpleimpl;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Stand-in of Forge's SimpleNetworkWrapper (not the real class). A message goes out as its
 * discriminator byte and the bytes of toBytes; the receiver reads them with fromBytes into a new
 * instance for the handler of its side. There is one local client and no range check.
 */
public class SimpleNetworkWrapper {
    private final String channelName;
    private final Map<Integer, Class<? extends IMessage>> types = new HashMap<>();
    private final Map<Class<? extends IMessage>, Integer> discriminators = new HashMap<>();
    private final Map<Side, Map<Class<? extends IMessage>, IMessageHandler<IMessage, ?>>> handlers = new EnumMap<>(Side.class);

    public SimpleNetworkWrapper(String channelName) {
        this.channelName = channelName;
    }

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side) {
        this.types.put(discriminator, requestMessageType);
        this.discriminators.put(requestMessageType, discriminator);
        try {
            this.handlers.computeIfAbsent(side, s -> new HashMap<>()).put(requestMessageType, (IMessageHandler<IMessage, ?>) messageHandler.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create " + messageHandler.getName(), e);
        }
    }

    /** Host: the handler registered for the message type on the side, or null. */
    public IMessageHandler<IMessage, ?> getHandler(Class<? extends IMessage> type, Side side) {
        return this.handlers.getOrDefault(side, new HashMap<>()).get(type);
    }

    /** Host: the channel's name. */
    public String getChannelName() {
        return this.channelName;
    }

    public void sendToAllAround(IMessage message, NetworkRegistry.TargetPoint point) {
        if (Minecraft.func_71410_x() == null) {
            return;
        }
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(this.discriminators.get(message.getClass()));
        message.toBytes(buf);
        // Delivers at once, on the calling thread, to the one local client; Forge sends to players
        // in range and handles them later on the network thread.
        this.receive(buf, Side.CLIENT);
    }

    private void receive(ByteBuf buf, Side side) {
        Class<? extends IMessage> type = this.types.get((int) buf.readByte());
        IMessageHandler<IMessage, ?> handler = this.getHandler(type, side);
        if (handler == null) {
            return;
        }
        try {
            IMessage message = type.newInstance();
            message.fromBytes(buf);
            handler.onMessage(message, new MessageContext(side));
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create " + type.getName(), e);
        }
    }
}
