package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

/** Stand-in for Minecraft 1.19.2's CycleButton, on/off only: a press flips it; shown as caption: ON or OFF. */
public class CycleButton<T> extends AbstractWidget {
    private final OnValueChange<T> onValueChange;
    private T value;

    private CycleButton(int x, int y, int w, int h, Component caption, T value, OnValueChange<T> onValueChange) {
        super(x, y, w, h, caption);
        this.value = value;
        this.onValueChange = onValueChange;
    }

    public static Builder<Boolean> m_168919_() { return new Builder<>(true); }

    @Override
    public Component m_6035_() {
        return Component.m_237113_(super.m_6035_().getString() + (Boolean.TRUE.equals(value) ? ": ON" : ": OFF"));
    }

    /**
     * This flips between true and false only; the game's CycleButton steps through its list of
     * values, and goes backwards while Shift is held.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void m_5691_() {
        value = (T) (Boolean) !Boolean.TRUE.equals(value);
        onValueChange.m_168965_(this, value);
    }

    public static class Builder<T> {
        private T initialValue;

        private Builder(T initialValue) { this.initialValue = initialValue; }

        public Builder<T> m_168948_(T value) {
            initialValue = value;
            return this;
        }

        public CycleButton<T> m_168936_(int x, int y, int w, int h, Component caption, OnValueChange<T> change) {
            return new CycleButton<>(x, y, w, h, caption, initialValue, change);
        }
    }

    public interface OnValueChange<T> {
        void m_168965_(CycleButton<T> button, T value);
    }
}
