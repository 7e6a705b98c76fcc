package net.minecraft.client.renderer;

/** Stand-in for Minecraft 1.19.2's RenderType: the lines type. */
public enum RenderType {
    LINES;

    public static RenderType m_110504_() { return LINES; }
}
