// Stand-in for the game.
package com.mojang.blaze3d.vertex;

import java.util.*;

import org.joml.*;

public class PoseStack {
    public record Pose(Matrix4f pose) {
    }

    private final Deque<Pose> poses = new ArrayDeque<>();
    public PoseStack() { poses.push(new Pose(new Matrix4f())); }
    public void pushPose() { poses.push(new Pose(new Matrix4f(last().pose()))); }
    public void popPose() { poses.pop(); }
    public Pose last() { return poses.peek(); }
    /**
     * Unlike the game, this skips the normal matrix.
     */
    public void mulPose(Quaternionfc rotation) { last().pose().rotate(rotation); }
}
