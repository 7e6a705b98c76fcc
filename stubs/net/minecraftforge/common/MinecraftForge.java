package net.minecraftforge.common;

import java.util.*;
import java.util.function.Consumer;

/** Stand-in for Forge 43's event bus: each listener gets every event, as only one type is posted. */
public class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();

    public static class EventBus {
        private final List<Consumer<Object>> listeners = new ArrayList<>();

        @SuppressWarnings("unchecked")
        public <T> void addListener(Consumer<T> listener) { listeners.add((Consumer<Object>) listener); }
        public void post(Object event) { listeners.forEach(listener -> listener.accept(event)); }
    }
}
