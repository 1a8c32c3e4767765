// Stand-in for the game.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

public interface VertexConsumer {
    VertexConsumer addVertex(Matrix4f pose, float x, float y, float z);
    /**
     * UV and colour are discarded in this stub, whereas the game's consumers store them with each
     * vertex.
     */
    default VertexConsumer setUv(float u, float v) { return this; }
    default VertexConsumer setColor(float red, float green, float blue, float alpha) { return this; }
}
