package com.mojang.blaze3d.vertex;

/** Stand-in for Minecraft 1.19.2's VertexConsumer: line boxes are recorded on the PoseStack instead. */
public interface VertexConsumer {
}
