package net.minecraft.client.gui.components.events;

/** Stand-in for Minecraft 1.19.2's GuiEventListener: a mouse click, ignored unless overridden. */
public interface GuiEventListener {
    default boolean m_6375_(double mouseX, double mouseY, int button) { return false; }
}
