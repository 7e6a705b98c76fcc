package net.minecraftforge.network;

/** Stand-in for Forge 43's NetworkEvent. */
public class NetworkEvent {
    /** The side that a message reached; the stand-in game has one thread, so queued work runs at once. */
    public static class Context {
        private final String side;
        private boolean handled;

        public Context(String side) { this.side = side; }
        public void enqueueWork(Runnable work) { work.run(); }
        public void setPacketHandled(boolean handled) { this.handled = handled; }
        @Override public String toString() { return side + (handled ? "" : " (not handled)"); }
    }
}
