package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.network.chat.Component;

/** Stand-in for Minecraft 1.19.2's GuiComponent: fills and centred text, recorded on the PoseStack. */
public class GuiComponent {
    public static void m_93172_(PoseStack poseStack, int x1, int y1, int x2, int y2, int color) {
        poseStack.drawn.add(String.format("fill %d,%d to %d,%d #%08x", x1, y1, x2, y2, color));
    }

    public static void m_93215_(PoseStack poseStack, Font font, Component text, int centerX, int y, int color) {
        String string = text.getString();
        font.m_92883_(poseStack, string, centerX - font.m_92895_(string) / 2, y, color);
    }
}
