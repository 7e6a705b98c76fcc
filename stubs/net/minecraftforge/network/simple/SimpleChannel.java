package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.*;
import java.util.function.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.*;

/** Stand-in for Forge 43's SimpleChannel: messages cross as bytes, and are decoded and printed before handling. */
public class SimpleChannel {
    private final Map<Integer, Handler<?>> handlers = new HashMap<>();
    public final List<Object> received = new ArrayList<>();

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
        handlers.put(index, new Handler<>(index, type, encoder, decoder, consumer));
    }

    public <M> void sendToServer(M message) { deliver("server", message); }
    /**
     * Ignores the target, where Forge sends only to the chosen players.
     */
    public <M> void send(PacketDistributor.PacketTarget target, M message) { deliver("client", message); }

    /**
     * Handles the message at once in this process; Forge sends the bytes to the remote side.
     */
    private void deliver(String side, Object message) {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        handlers.values().stream().filter(h -> h.type == message.getClass()).findFirst().orElseThrow().encode(message, buf);
        Handler<?> handler = handlers.get(buf.readInt());
        Object decoded = handler.decoder.apply(buf);
        received.add(decoded);
        System.out.println("channel to " + side + ": " + decoded);
        handler.consume(decoded, new NetworkEvent.Context());
    }

    private record Handler<M>(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
        /**
         * Int index; Forge writes one byte.
         */
        void encode(Object message, FriendlyByteBuf buf) { encoder.accept(type.cast(message), buf.writeInt(index)); }
        void consume(Object message, NetworkEvent.Context context) { consumer.accept(type.cast(message), () -> context); }
    }
}
