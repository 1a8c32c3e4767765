// Stand-in for the game.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.Mob;
import net.neoforged.bus.api.Event;

/**
 * Holds only the mob; the game's event also gives level, position and spawn type.
 */
public class FinalizeSpawnEvent extends Event {
    private final Mob mob;
    private boolean spawnCancelled;
    public FinalizeSpawnEvent(Mob mob) { this.mob = mob; }
    public Mob getEntity() { return mob; }
    public boolean isSpawnCancelled() { return spawnCancelled; }
    public void setSpawnCancelled(boolean cancel) { spawnCancelled = cancel; }
}
