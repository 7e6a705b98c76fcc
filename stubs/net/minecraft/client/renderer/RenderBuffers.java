package net.minecraft.client.renderer;

/** Stand-in for Minecraft 1.19.2's RenderBuffers. */
public record RenderBuffers(MultiBufferSource.BufferSource m_110104_) {
}
