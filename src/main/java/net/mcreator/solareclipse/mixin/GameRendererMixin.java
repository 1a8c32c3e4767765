/*
 * Mixin into GameRenderer that, after every tick, pins its two world-darkening fields to full
 * while the eclipse client state is active.
 */
package net.mcreator.solareclipse.mixin;

import net.mcreator.solareclipse.EclipseClientState;
import net.minecraft.client.renderer.GameRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GameRenderer.class)
public class GameRendererMixin {

	@Shadow
	private float darkenWorldAmount;

	@Shadow
	private float darkenWorldAmountO;

	// Keeps the world fully darkened while the eclipse is active
	@Inject(method = "tick", at = @At("TAIL"))
	private void onTick(CallbackInfo ci) {
		// This runs after tick's own update, so the override wins; when inactive, tick's values
		// stay untouched.
		if (EclipseClientState.isActive()) {
			// Both fields get 1.0, so either value, or any blend of them, is full darkness.
			darkenWorldAmount = 1.0f;
			darkenWorldAmountO = 1.0f;
		}
	}
}
