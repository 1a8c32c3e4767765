// Stand-in for the game.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(ResourceLocation texture) {
    public static RenderType celestial(ResourceLocation texture) { return new RenderType(texture); }
}
