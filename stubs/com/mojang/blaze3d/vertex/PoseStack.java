package com.mojang.blaze3d.vertex;

import java.util.*;

/** Stand-in for Minecraft 1.19.2's PoseStack: keeps the translation and records what is drawn with it. */
public class PoseStack {
    public final List<String> drawn = new ArrayList<>();
    private final Deque<double[]> poses = new ArrayDeque<>(List.of(new double[3]));

    public void m_85836_() { poses.push(poses.peek().clone()); }
    public void m_85849_() { poses.pop(); }
    public double[] translation() { return poses.peek(); }

    public void m_85837_(double x, double y, double z) {
        double[] pose = poses.peek();
        pose[0] += x;
        pose[1] += y;
        pose[2] += z;
    }
}
