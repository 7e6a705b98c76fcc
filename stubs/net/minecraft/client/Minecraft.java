package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.*;

/** Stand-in for Minecraft 1.19.2's client: one instance with a GUI-scaled window size, the font and the screen. */
public class Minecraft {
    private static Minecraft instance;
    public final Font f_91062_ = new Font();
    public Screen f_91080_;
    private final RenderBuffers renderBuffers = new RenderBuffers(new MultiBufferSource.BufferSource());
    private final int width, height;

    public Minecraft(int width, int height) {
        this.width = width;
        this.height = height;
        instance = this;
    }

    public static Minecraft m_91087_() { return instance; }
    public RenderBuffers m_91269_() { return renderBuffers; }

    /**
     * Unlike the game's setScreen, this one never calls removed on the screen being replaced.
     */
    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, width, height);
    }
}
