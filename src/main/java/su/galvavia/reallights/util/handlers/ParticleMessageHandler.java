/*
 * Network message carrying a block position as three doubles, with a nested handler that spawns a
 * burst of four particle types above that block on the client. toBytes writes x, y, z and
 * fromBytes reads them back in the same order, so the two must stay in step.
 */
package su.galvavia.reallights.util.handlers;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public class ParticleMessageHandler implements IMessage {

    private double x, y, z;
    private boolean messageValid;

    public ParticleMessageHandler()
    {
        // Used when a message is built for decoding; the flag stays false even after fromBytes
        // fills the coordinates.
        this.messageValid = false;
    }

    public ParticleMessageHandler(BlockPos pos)
    {
        // Integer block coordinates are widened to doubles: pos (10, 64, -3) becomes 10.0, 64.0,
        // -3.0.
        this.x = pos.func_177958_n();
        this.y = pos.func_177956_o();
        this.z = pos.func_177952_p();
        this.messageValid = true;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        try
        {
            this.x = buf.readDouble();
            this.y = buf.readDouble();
            this.z = buf.readDouble();
        }
        catch (IndexOutOfBoundsException ioe) { return; }
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // An invalid message writes nothing, so the reader hits the short-buffer case and keeps
        // zeros.
        if (!this.messageValid) return;
        buf.writeDouble(this.x);
        buf.writeDouble(this.y);
        buf.writeDouble(this.z);
    }

    public static class Handler implements IMessageHandler<ParticleMessageHandler, IMessage> {

        @Override
        public IMessage onMessage(ParticleMessageHandler message, MessageContext ctx) {
            // Returns early only when the message is invalid and the side is not the client; a
            // received message is built invalid, so on the client it passes and is processed.
            if (!message.messageValid && ctx.side != Side.CLIENT) return null;

            Minecraft minecraft = Minecraft.func_71410_x();
            WorldClient worldClient = minecraft.field_71441_e;
            // The world is captured now and the particles are spawned later through the client's
            // scheduled-task queue, off the network thread.
            minecraft.func_152344_a(() -> processMessage(message, worldClient));
            return null;
        }

        void processMessage(ParticleMessageHandler message, WorldClient worldClient) {
            // All four particles start at the block's centre one block up, e.g. block (10, 64, -3)
            // gives (10.5, 65.0, -2.5); each velocity axis is a Gaussian sample scaled by 0.5.
            worldClient.func_175688_a(EnumParticleTypes.SMOKE_NORMAL, message.x + 0.5, message.y + 1.0, message.z + 0.5, worldClient.field_73012_v.nextGaussian() * 0.5, worldClient.field_73012_v.nextGaussian() * 0.5, worldClient.field_73012_v.nextGaussian() * 0.5);
            worldClient.func_175688_a(EnumParticleTypes.FIREWORKS_SPARK, message.x + 0.5, message.y + 1.0, message.z + 0.5, worldClient.field_73012_v.nextGaussian() * 0.5, worldClient.field_73012_v.nextGaussian() * 0.5, worldClient.field_73012_v.nextGaussian() * 0.5);
            worldClient.func_175688_a(EnumParticleTypes.FLAME, message.x + 0.5, message.y + 1.0, message.z + 0.5, worldClient.field_73012_v.nextGaussian() * 0.5, worldClient.field_73012_v.nextGaussian() * 0.5, worldClient.field_73012_v.nextGaussian() * 0.5);
            worldClient.func_175688_a(EnumParticleTypes.EXPLOSION_LARGE, message.x + 0.5, message.y + 1.0, message.z + 0.5, worldClient.field_73012_v.nextGaussian() * 0.5, worldClient.field_73012_v.nextGaussian() * 0.5, worldClient.field_73012_v.nextGaussian() * 0.5);
        }
    }

}
