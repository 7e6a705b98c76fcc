package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Camera;

/** Stand-in for Forge 43's RenderLevelStageEvent, posted once a stage each frame. */
public record RenderLevelStageEvent(Stage getStage, PoseStack getPoseStack, Camera getCamera) {
    public enum Stage { AFTER_SKY, AFTER_TRANSLUCENT_BLOCKS }
}
