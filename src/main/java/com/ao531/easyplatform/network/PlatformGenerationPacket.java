/*
 * A client-to-server request that carries the screen's settings. encode writes the fields in
 * declaration order and decode reads them back in the same order, so adding or moving a field
 * means changing both. The handler only marks the packet handled.
 */
package com.ao531.easyplatform.network;

import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/** 客户端 -> 服务端: 按界面上的设置生成平台 */
public record PlatformGenerationPacket(BlockPos pos, String schematicName, boolean clearAbove, int clearHeight,
                                       int fillDepth, boolean placeTorches, boolean hollow) {
    public void encode(FriendlyByteBuf buf) {
        buf.m_130064_(pos);
        buf.m_130070_(schematicName);
        buf.writeBoolean(clearAbove);
        buf.writeInt(clearHeight);
        buf.writeInt(fillDepth);
        buf.writeBoolean(placeTorches);
        buf.writeBoolean(hollow);
    }

    public static PlatformGenerationPacket decode(FriendlyByteBuf buf) {
        // Java evaluates arguments left to right, so these reads happen in the same order as the
        // writes in encode.
        return new PlatformGenerationPacket(buf.m_130135_(), buf.m_130277_(), buf.readBoolean(), buf.readInt(),
                buf.readInt(), buf.readBoolean(), buf.readBoolean());
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // Runs on the server; building the platform belongs to the mod's server half, which is not in this code.
        ctx.get().setPacketHandled(true);
    }
}
