/*
 * A server-to-client message that carries the schematic names and sizes for one position; handling
 * it opens a PlatformConfigScreen there with that list. The wire layout is the position, a count
 * and that many names, then a count and that many name-plus-three-int entries. The name list and
 * the size map are sent separately, so a name can have no size and a size can belong to a name
 * that is not listed.
 */
package com.ao531.easyplatform.network;

import com.ao531.easyplatform.client.PlatformConfigScreen;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/** 服务端 -> 客户端: 可用的schematic列表和尺寸，打开配置界面 */
public record SchematicListPacket(BlockPos pos, List<String> schematics, Map<String, SchematicSize> sizes) {
    public void encode(FriendlyByteBuf buf) {
        buf.m_130064_(pos);
        buf.writeInt(schematics.size());
        schematics.forEach(buf::m_130070_);
        buf.writeInt(sizes.size());
        sizes.forEach((name, size) ->
                buf.m_130070_(name).writeInt(size.chunkRadius).writeInt(size.sizeX).writeInt(size.sizeZ));
    }

    public static SchematicListPacket decode(FriendlyByteBuf buf) {
        BlockPos pos = buf.m_130135_();
        List<String> schematics = new ArrayList<>();
        // Counts down from the count that was read, so a count of zero or less reads no names.
        for (int i = buf.readInt(); i > 0; i--) {
            schematics.add(buf.m_130277_());
        }
        // A LinkedHashMap keeps the sizes in the order they were sent.
        Map<String, SchematicSize> sizes = new LinkedHashMap<>();
        for (int i = buf.readInt(); i > 0; i--) {
            // The name is read first, then three ints in the order chunkRadius, sizeX, sizeZ,
            // which matches encode.
            sizes.put(buf.m_130277_(), new SchematicSize(buf.readInt(), buf.readInt(), buf.readInt()));
        }
        return new SchematicListPacket(pos, schematics, sizes);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // Queued onto the client's main thread, because creating and setting a screen must not
        // happen on the network thread that runs the handler.
        ctx.get().enqueueWork(() -> {
            PlatformConfigScreen screen = new PlatformConfigScreen(pos);
            screen.setAvailableSchematics(schematics, sizes);
            Minecraft.m_91087_().m_91152_(screen);
        });
        ctx.get().setPacketHandled(true);
    }

    public static class SchematicSize {
        public final int chunkRadius;
        public final int sizeX;
        public final int sizeZ;

        public SchematicSize(int chunkRadius, int sizeX, int sizeZ) {
            this.chunkRadius = chunkRadius;
            this.sizeX = sizeX;
            this.sizeZ = sizeZ;
        }

        @Override
        public String toString() {
            // For example, radius 1 with sizeX 48 and sizeZ 32 prints "48x32 r1".
            return sizeX + "x" + sizeZ + " r" + chunkRadius;
        }
    }
}
