package net.minecraft.server.level;

/** Stand-in for Minecraft 1.19.2's ServerPlayer: the one player of the stand-in server. */
public class ServerPlayer {
}
