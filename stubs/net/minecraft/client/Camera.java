package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

/** Stand-in for Minecraft 1.19.2's Camera: a fixed position. */
public record Camera(Vec3 m_90583_) {
}
