/*
 * Draws sky geometry during a level render event: a box of six 200-unit squares around the camera,
 * turned by a yaw in degrees and tinted with an alpha, and a 60-unit sun square that turns once
 * around per day. Each method pushes the event's pose stack, pops it afterwards and ends the
 * buffer batch, so its quads are drawn before it returns. Every square comes from quad, which the
 * pose then rotates into place.
 */
package net.mcreator.solareclipse.client;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;

// ========== RENDER UTILS ==========
public class RenderUtils {
    private static final float SKY_DISTANCE = 100.0F;
    private static final float SUN_SIZE = 30.0F;
    private static final float QUARTER_TURN = (float) Math.PI / 2;

    public static void renderCustomSkybox(RenderLevelStageEvent event, ResourceLocation texture, int rotation, float alpha) {
        PoseStack poseStack = event.getPoseStack();
        MultiBufferSource.BufferSource buffers = Minecraft.getInstance().renderBuffers().bufferSource();
        VertexConsumer consumer = buffers.getBuffer(RenderType.celestial(texture));

        poseStack.pushPose();
        poseStack.mulPose(new Quaternionf().rotationY((float) Math.toRadians(rotation)));
        for (int face = 0; face < 6; face++) {
            // Pushing per face keeps one face's rotation from adding to the next. Faces 4 and 5
            // give (4*2-9) = -1 and (5*2-9) = +1 quarter turns about z.
            poseStack.pushPose();
            // The bottom face turned onto the four around the x axis, then onto the two ends
            poseStack.mulPose(face < 4 ? new Quaternionf().rotationX(face * QUARTER_TURN)
                    : new Quaternionf().rotationZ((face * 2 - 9) * QUARTER_TURN));
            quad(consumer, poseStack.last().pose(), -SKY_DISTANCE, SKY_DISTANCE, alpha);
            poseStack.popPose();
        }
        poseStack.popPose();
        buffers.endBatch();
    }

    public static void renderCustomSun(RenderLevelStageEvent event, ResourceLocation texture) {
        PoseStack poseStack = event.getPoseStack();
        MultiBufferSource.BufferSource buffers = Minecraft.getInstance().renderBuffers().bufferSource();
        float timeOfDay = event.getLevel().getTimeOfDay(event.getPartialTick().getGameTimeDeltaPartialTick(false));

        poseStack.pushPose();
        // timeOfDay runs from 0 to 1, so four quarter turns make one full turn about x per day.
        // Before turning, the sun's square sits at y +100.
        poseStack.mulPose(new Quaternionf().rotationY(-QUARTER_TURN).rotateX(timeOfDay * 4 * QUARTER_TURN));
        quad(buffers.getBuffer(RenderType.celestial(texture)), poseStack.last().pose(), SKY_DISTANCE, SUN_SIZE, 1.0F);
        poseStack.popPose();
        buffers.endBatch();
    }

    // A square at height y, its corners wound to face the camera
    private static void quad(VertexConsumer consumer, Matrix4f pose, float y, float size, float alpha) {
        for (int corner = 0; corner < 4; corner++) {
            // Integer division gives corners 0 to 3 the (u,v) values (0,0), (0,1), (1,1), (1,0),
            // walking the square's edge in order.
            float u = corner / 2, v = (corner + 1) / 2 % 2;
            // Negating z above the origin reverses the winding, so a square at +100 faces down at
            // the camera just as one at -100 faces up.
            consumer.addVertex(pose, (u * 2 - 1) * size, y, (v * 2 - 1) * (y < 0 ? size : -size))
                    .setUv(u, v).setColor(1.0F, 1.0F, 1.0F, alpha);
        }
    }
}
