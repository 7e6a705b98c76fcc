package com.ao531.easyplatform.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class PlatformConfig {
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.IntValue HORIZONTAL_CHUNK_RADIUS;
    public static final ForgeConfigSpec.IntValue VERTICAL_DOWN;
    public static final ForgeConfigSpec.IntValue VERTICAL_UP;

    // Chunk radius of the default platform, and how far the border preview reaches below and above the position.
    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        HORIZONTAL_CHUNK_RADIUS = builder.defineInRange("horizontalChunkRadius", 2, 0, 16);
        VERTICAL_DOWN = builder.defineInRange("verticalDown", 5, 0, 100);
        VERTICAL_UP = builder.defineInRange("verticalUp", 20, 0, 100);
        SPEC = builder.build();
    }
}
