/*
 * Remembers the screen's choices per platform position for as long as the client runs, so
 * reopening at the same position restores them. getSettings builds a fresh default object whenever
 * nothing is stored, and removeSettings makes the next read at that position fall back to those
 * defaults.
 */
package com.ao531.easyplatform.client;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;

/** 界面设置的内存缓存，按平台位置保存 */
public class PlatformGUICache {
    /**
     * BlockPos keys compare by coordinates, so two separate BlockPos objects at the same spot
     * share one entry.
     */
    private static final Map<BlockPos, GUISettings> CACHE = new HashMap<>();

    public static GUISettings getSettings(BlockPos pos) {
        // Nothing kept: the defaults equal the screen's field initializers.
        return CACHE.getOrDefault(pos, new GUISettings("default", true, 20, 5, true, false));
    }

    public static void saveSettings(BlockPos pos, GUISettings settings) {
        CACHE.put(pos, settings);
    }

    public static void removeSettings(BlockPos pos) {
        CACHE.remove(pos);
    }

    /**
     * An immutable snapshot of one screen's settings; changing a setting means saving a new object
     * in place of the old one.
     */
    public static class GUISettings {
        public final String selectedSchematic;
        public final boolean clearAbove;
        public final int clearHeight;
        public final int fillDepth;
        public final boolean placeTorches;
        public final boolean hollow;

        public GUISettings(String selectedSchematic, boolean clearAbove, int clearHeight, int fillDepth,
                           boolean placeTorches, boolean hollow) {
            this.selectedSchematic = selectedSchematic;
            this.clearAbove = clearAbove;
            this.clearHeight = clearHeight;
            this.fillDepth = fillDepth;
            this.placeTorches = placeTorches;
            this.hollow = hollow;
        }
    }
}
