// Stand-in for the game.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.level.Level;

public class Mob extends Entity {
    private Entity target;
    public Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }
    public Entity getTarget() { return target; }
    public void setTarget(Entity target) { this.target = target; }

    public SpawnGroupData finalizeSpawn(ServerLevel level, DifficultyInstance difficulty, EntitySpawnReason reason, SpawnGroupData data) {
        // data is returned unchanged, whereas the game also adds a random follow-range bonus and
        // picks handedness.
        return data;
    }
}
