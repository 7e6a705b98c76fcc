package net.minecraftforge.fml.common;

import java.lang.annotation.*;

/** Stand-in for Forge 43's Mod: marks the class that the game creates, with the mod id. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
    String value();
}
