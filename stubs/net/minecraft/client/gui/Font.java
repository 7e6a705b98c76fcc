package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

/** Stand-in for Minecraft 1.19.2's Font: every glyph is 6 pixels wide, and formatting codes (§x) take none. */
public class Font {
    public final int f_92710_ = 9;

    public int m_92895_(String text) { return text.replaceAll("§.", "").length() * 6; }

    public String m_92834_(String text, int maxWidth) {
        int end = 0;
        while (end < text.length() && m_92895_(text.substring(0, end + 1)) <= maxWidth) end++;
        return text.substring(0, end);
    }

    public int m_92883_(PoseStack poseStack, String text, float x, float y, int color) {
        poseStack.drawn.add(String.format("text \"%s\" at %.0f,%.0f #%06x", text, x, y, color));
        return (int) x + m_92895_(text);
    }
}
