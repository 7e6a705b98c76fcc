package net.minecraft.resources;

/** Stand-in for Minecraft 1.19.2's ResourceLocation. */
public record ResourceLocation(String namespace, String path) {
}
