package com.ao531.easyplatform.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class PlatformConfig {
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.IntValue HORIZONTAL_CHUNK_RADIUS;
    public static final ForgeConfigSpec.IntValue VERTICAL_DOWN;
    public static final ForgeConfigSpec.IntValue VERTICAL_UP;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        HORIZONTAL_CHUNK_RADIUS = builder.comment("Chunk radius of the default platform: 2 gives 5x5 chunks")
                .defineInRange("horizontalChunkRadius", 2, 0, 16);
        VERTICAL_DOWN = builder.comment("Blocks below the position that the border preview reaches")
                .defineInRange("verticalDown", 5, 0, 100);
        VERTICAL_UP = builder.comment("Blocks above the position that the border preview reaches")
                .defineInRange("verticalUp", 20, 0, 100);
        SPEC = builder.build();
    }
}
