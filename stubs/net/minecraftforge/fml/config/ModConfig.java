package net.minecraftforge.fml.config;

/** Stand-in for Forge 43's ModConfig. */
public class ModConfig {
    public enum Type { COMMON, CLIENT, SERVER }
}
