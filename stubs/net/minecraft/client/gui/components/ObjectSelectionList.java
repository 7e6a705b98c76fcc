package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

/** Stand-in for Minecraft 1.19.2's ObjectSelectionList: rows 4 pixels below y0, itemHeight apart, no scrolling. */
public abstract class ObjectSelectionList<E extends ObjectSelectionList.Entry<E>> extends GuiComponent
        implements Widget, GuiEventListener {
    protected final int f_93388_, f_93390_, f_93391_, f_93387_;
    protected int f_93393_;
    private final List<E> children = new ArrayList<>();
    private E selected;

    public ObjectSelectionList(Minecraft minecraft, int width, int height, int y0, int y1, int itemHeight) {
        f_93388_ = width;
        f_93390_ = y0;
        f_93391_ = y1;
        f_93387_ = itemHeight;
    }

    public void m_93507_(int left) { f_93393_ = left; }
    protected void m_7085_(E entry) { children.add(entry); }
    public void m_6987_(E entry) { selected = entry; }
    public E m_93511_() { return selected; }
    public final List<E> m_6702_() { return children; }
    public int m_5759_() { return 220; }
    protected int m_5747_() { return f_93393_ + f_93388_ / 2 - m_5759_() / 2 + 2; }
    protected int m_5756_() { return f_93388_ / 2 + 124; }

    protected final E m_93412_(double x, double y) {
        int index = (int) Math.floor((y - f_93390_ - 4) / f_93387_);
        boolean inRows = x >= m_5747_() && x < m_5747_() + m_5759_() && y < f_93391_;
        return inRows && index >= 0 && index < children.size() ? children.get(index) : null;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        E entry = m_93412_(mouseX, mouseY);
        return entry != null && entry.m_6375_(mouseX, mouseY, button);
    }

    /**
     * Only the rows are drawn, with no background, scrollbar or selection outline as the game's
     * list draws them. There is no scroll offset either, so rows below y1 are simply skipped and
     * cannot be reached.
     */
    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        E hovered = m_93412_(mouseX, mouseY);
        for (int i = 0; i < children.size() && f_93390_ + 4 + i * f_93387_ < f_93391_; i++) {
            children.get(i).m_6311_(poseStack, i, f_93390_ + 4 + i * f_93387_, m_5747_(), m_5759_(), f_93387_ - 4,
                    mouseX, mouseY, children.get(i) == hovered, partialTick);
        }
    }

    public abstract static class Entry<E extends Entry<E>> implements GuiEventListener {
        public abstract void m_6311_(PoseStack poseStack, int index, int top, int left, int width, int height,
                                     int mouseX, int mouseY, boolean hovered, float partialTick);

        public abstract Component m_142172_();
    }
}
