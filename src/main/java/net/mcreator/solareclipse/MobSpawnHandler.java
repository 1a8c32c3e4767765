/*
 * During an active eclipse, clears the spawn-cancelled flag on every finalized spawn whose entity
 * type is in the MONSTER category; other spawns are left alone.
 */
package net.mcreator.solareclipse;

import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.FinalizeSpawnEvent;

// ========== MOB SPAWN HANDLER ==========
public class MobSpawnHandler {

    @SubscribeEvent
    public void onFinalizeSpawn(FinalizeSpawnEvent event) {
        if (!EclipseState.isActive()) return;

        if (event.getEntity().getType().getCategory() == MobCategory.MONSTER) {
            event.setSpawnCancelled(false);
        }
    }
}
