/*
 * Draws the eclipse sky on the client after the vanilla sky stage, but only while
 * EclipseClientState reports an active eclipse; both calls hand the same texture to RenderUtils.
 */
package net.mcreator.solareclipse;

import net.mcreator.solareclipse.client.RenderUtils;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;

public class EclipseSkyRenderer {
    public static final ResourceLocation ECLIPSE_SUN = ResourceLocation.fromNamespaceAndPath("solar_eclipse", "textures/download.png");

    @SubscribeEvent
    public void onRenderSky(RenderLevelStageEvent.AfterSky event) {
        if (!EclipseClientState.isActive()) return;

        RenderUtils.renderCustomSkybox(event, ECLIPSE_SUN, 0, 1.0F);
        RenderUtils.renderCustomSun(event, ECLIPSE_SUN);
    }

}
