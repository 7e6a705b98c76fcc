/*
 * Holds the mod's single network channel and registers both messages on it with ids 0 and 1.
 * register must run before anything is sent, and both sides need the same ids for the same
 * classes, because the id is what tells the receiver which decoder to use.
 */
package com.ao531.easyplatform.network;

import com.ao531.easyplatform.EasyPlatform;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(EasyPlatform.MOD_ID, "main"),
            () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    public static void register() {
        CHANNEL.registerMessage(0, PlatformGenerationPacket.class, PlatformGenerationPacket::encode,
                PlatformGenerationPacket::decode, PlatformGenerationPacket::handle);
        CHANNEL.registerMessage(1, SchematicListPacket.class, SchematicListPacket::encode,
                SchematicListPacket::decode, SchematicListPacket::handle);
    }

    public static void sendToServer(Object message) {
        CHANNEL.sendToServer(message);
    }
}
