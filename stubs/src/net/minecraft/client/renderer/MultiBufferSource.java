// Stand-in for the game.
package net.minecraft.client.renderer;

import java.util.*;

import org.joml.*;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType type);

    class BufferSource implements MultiBufferSource {
        public record Batch(RenderType type, List<Vector3f> vertices) implements VertexConsumer {
            public VertexConsumer addVertex(Matrix4f pose, float x, float y, float z) {
                vertices.add(pose.transformPosition(x, y, z, new Vector3f()));
                return this;
            }
        }

        public final List<Batch> drawn = new ArrayList<>();
        private final List<Batch> pending = new ArrayList<>();

        public VertexConsumer getBuffer(RenderType type) {
            Batch batch = new Batch(type, new ArrayList<>());
            pending.add(batch);
            return batch;
        }

        /**
         * Pending batches are recorded in drawn instead of being drawn, as the game would draw
         * them.
         */
        public void endBatch() {
            drawn.addAll(pending);
            pending.clear();
        }
    }
}
