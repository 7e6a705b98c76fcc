package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.Widget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

/** Stand-in for Minecraft 1.19.2's Screen: widgets get clicks and render in the order added; Escape closes. */
public abstract class Screen extends GuiComponent implements Widget, GuiEventListener {
    protected final Component f_96539_;
    protected Minecraft f_96541_;
    protected Font f_96547_;
    public int f_96543_, f_96544_;
    private final List<GuiEventListener> children = new ArrayList<>();

    protected Screen(Component title) { f_96539_ = title; }
    protected void m_7856_() { }
    public void m_7379_() { f_96541_.m_91152_(null); }
    public boolean m_7043_() { return true; }
    public void m_7333_(PoseStack poseStack) { m_93172_(poseStack, 0, 0, f_96543_, f_96544_, 0xC0101010); }

    public final void m_6575_(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96547_ = minecraft.f_91062_;
        f_96543_ = width;
        f_96544_ = height;
        children.clear();
        m_7856_();
    }

    protected <T extends GuiEventListener & Widget> T m_142416_(T widget) {
        children.add(widget);
        return widget;
    }

    /**
     * Escape closes even when m_7043_ returns false; the game's Screen checks that method first,
     * and it passes other keys on to the focused widget.
     */
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256) m_7379_();
        return keyCode == 256;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        return children.stream().anyMatch(child -> child.m_6375_(mouseX, mouseY, button));
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        children.forEach(child -> ((Widget) child).m_6305_(poseStack, mouseX, mouseY, partialTick));
    }
}
