package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

/** Stand-in for Minecraft 1.19.2's MultiBufferSource. */
public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    class BufferSource implements MultiBufferSource {
        /**
         * Returns an inert consumer, unlike Minecraft's.
         */
        @Override
        public VertexConsumer m_6299_(RenderType type) { return new VertexConsumer() { }; }
    }
}
