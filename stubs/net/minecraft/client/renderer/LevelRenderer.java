package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.world.phys.AABB;

/** Stand-in for Minecraft 1.19.2's LevelRenderer: records a line box, moved by the pose. */
public class LevelRenderer {
    public static void m_109646_(PoseStack poseStack, VertexConsumer consumer, AABB box, float r, float g, float b,
                                 float a) {
        double[] t = poseStack.translation();
        poseStack.drawn.add(String.format("line box x %s..%s y %s..%s z %s..%s rgba %s,%s,%s,%s", box.minX() + t[0],
                box.maxX() + t[0], box.minY() + t[1], box.maxY() + t[1], box.minZ() + t[2], box.maxZ() + t[2], r, g, b, a));
    }
}
