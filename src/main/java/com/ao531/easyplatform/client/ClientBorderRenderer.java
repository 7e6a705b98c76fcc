/*
 * Keeps one outline box per block position and draws every stored box in the world each frame.
 * addBorder turns a position and its extents into a chunk-aligned box and stores it, removeBorder
 * drops it, and onRenderLevelStage draws what the map holds at that moment.
 */
package com.ao531.easyplatform.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelStageEvent;

/** 在世界中绘制平台边界预览，每个位置一个边界 */
public class ClientBorderRenderer {
    /**
     * Keyed by block position, so adding a border again for the same position replaces its box
     * instead of adding a second one.
     */
    private static final Map<BlockPos, AABB> BORDERS = new HashMap<>();

    public static void addBorder(BlockPos pos, int chunkRadius, int verticalDown, int verticalUp) {
        // (2r+1) x (2r+1) chunks centred on the chunk that holds pos, from y - verticalDown to y + verticalUp + 1.
        int chunkX = pos.m_123341_() >> 4;
        // The shift rounds toward negative infinity, so x = -17 lands in chunk -2 (blocks -32 to
        // -16), not chunk -1.
        int chunkZ = pos.m_123343_() >> 4;
        // Example: pos (1000, 64, 0) with radius 2, down 5 and up 20 gives chunk 62 and x
        // 960..1040, y 59..85, z -32..48.
        BORDERS.put(pos, new AABB((chunkX - chunkRadius) * 16, pos.m_123342_() - verticalDown,
                (chunkZ - chunkRadius) * 16, (chunkX + chunkRadius + 1) * 16, pos.m_123342_() + verticalUp + 1,
                (chunkZ + chunkRadius + 1) * 16));
    }

    public static void removeBorder(BlockPos pos) {
        BORDERS.remove(pos);
    }

    public static void onRenderLevelStage(RenderLevelStageEvent event) {
        // Drawing only at this one stage keeps each box from being drawn once per stage.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) {
            return;
        }
        PoseStack poseStack = event.getPoseStack();
        Vec3 camera = event.getCamera().m_90583_();
        VertexConsumer lines = Minecraft.m_91087_().m_91269_().m_110104_().m_6299_(RenderType.m_110504_());
        // The boxes are in world coordinates, so the pose is moved by the camera first.
        poseStack.m_85836_();
        poseStack.m_85837_(-camera.f_82479_, -camera.f_82480_, -camera.f_82481_);
        for (AABB box : BORDERS.values()) {
            // The last four arguments are red, green, blue and alpha, which gives an opaque yellow
            // outline.
            LevelRenderer.m_109646_(poseStack, lines, box, 1.0F, 1.0F, 0.0F, 1.0F);
        }
        // Popping restores the pose the event handed over, so later stages do not inherit the
        // camera offset.
        poseStack.m_85849_();
    }
}
