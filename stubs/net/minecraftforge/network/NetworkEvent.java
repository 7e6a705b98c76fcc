package net.minecraftforge.network;

/** Stand-in for Forge 43's NetworkEvent. */
public class NetworkEvent {
    /** The stand-in game has one thread, so queued work runs at once. */
    public static class Context {
        public void enqueueWork(Runnable work) { work.run(); }
        public void setPacketHandled(boolean handled) { }
    }
}
