package net.minecraft.world.phys;

/** Stand-in for Minecraft 1.19.2's AABB. */
public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
}
