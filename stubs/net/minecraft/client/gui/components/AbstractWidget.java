package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

/** Stand-in for Minecraft 1.19.2's AbstractWidget: a left click presses it when active; drawn as its message. */
public abstract class AbstractWidget extends GuiComponent implements Widget, GuiEventListener {
    public int f_93620_, f_93621_;
    protected int f_93618_, f_93619_;
    public boolean f_93623_ = true;
    private final Component message;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        f_93620_ = x;
        f_93621_ = y;
        f_93618_ = width;
        f_93619_ = height;
        this.message = message;
    }

    public abstract void m_5691_();
    public int m_93694_() { return f_93619_; }
    public Component m_6035_() { return message; }

    /**
     * Unlike the game's widget, this one has no visibility check and plays no click sound.
     */
    @Override
    public boolean m_6375_(double x, double y, int button) {
        boolean pressed = button == 0 && f_93623_ && x >= f_93620_ && y >= f_93621_ && x < f_93620_ + f_93618_
                && y < f_93621_ + f_93619_;
        if (pressed) m_5691_();
        return pressed;
    }

    /**
     * Only the centred caption is drawn; the game's widget also draws the button texture behind
     * it.
     */
    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        m_93215_(poseStack, Minecraft.m_91087_().f_91062_, m_6035_(), f_93620_ + f_93618_ / 2,
                f_93621_ + (f_93619_ - 8) / 2, f_93623_ ? 0xFFFFFF : 0xA0A0A0);
    }
}
