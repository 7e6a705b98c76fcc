package net.minecraftforge.common;

import java.util.function.Supplier;

/** Stand-in for Forge 43's ForgeConfigSpec: with no config file, each value is its default. */
public class ForgeConfigSpec {
    public static class Builder {
        public ForgeConfigSpec build() { return new ForgeConfigSpec(); }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return new IntValue(defaultValue);
        }
    }

    public record IntValue(Integer get) implements Supplier<Integer> {
    }
}
