/*
 * Spawns extra surface monsters around overworld players while the server-side eclipse is active.
 * Every 40 ticks each overworld player is checked: if fewer than 12 monsters are in range, up to 2
 * spawns are made. Each spawn tries random points on a ring around the player until one passes the
 * position checks.
 */
package net.mcreator.solareclipse;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

// ========== SPAWN SYSTEM ==========
public class EclipseSpawnSystem {

    private static final Random random = new Random();
    /**
     * Instance counter that advances only on ticks while the eclipse is active, so the 40-tick
     * cadence pauses between eclipses.
     */
    private int tickCounter = 0;

    private static final List<EntityType<? extends Monster>> SURFACE_MONSTERS =
            List.of(
                    EntityType.ZOMBIE,
                    EntityType.SKELETON,
                    EntityType.SPIDER,
                    EntityType.CREEPER,
                    EntityType.ENDERMAN,
                    EntityType.WITCH,
                    EntityType.HUSK,
                    EntityType.STRAY,
                    EntityType.DROWNED
            );

    private static final int SPAWN_INTERVAL = 40;
    /**
     * Spawn points fall on a horizontal ring from 24 up to, but not including, 64 blocks out; 64
     * also sizes the box used to count nearby monsters.
     */
    private static final int MIN_SPAWN_DISTANCE = 24;
    private static final int MAX_SPAWN_DISTANCE = 64;
    private static final int MAX_MONSTERS_PER_PLAYER = 12;
    private static final int SPAWNS_PER_TICK = 2;

    @SubscribeEvent
    public void onServerTick(ServerTickEvent.Post event) {
        if (!EclipseState.isActive()) return;

        tickCounter++;
        if (tickCounter % SPAWN_INTERVAL != 0) return;

        MinecraftServer server = event.getServer();
        if (server == null) return;

        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            ServerLevel level = player.level();

            if (level.dimension() != Level.OVERWORLD) continue;

            int nearbyMonsters = countNearbyMonsters(player, level);
            if (nearbyMonsters >= MAX_MONSTERS_PER_PLAYER) continue;

            // Example: with 11 monsters counted, toSpawn is min(2, 12 - 11) = 1, so this batch
            // cannot push the count past 12.
            int toSpawn = Math.min(
                    SPAWNS_PER_TICK,
                    MAX_MONSTERS_PER_PLAYER - nearbyMonsters
            );

            for (int i = 0; i < toSpawn; i++) {
                spawnMonsterNearPlayer(player, level);
            }
        }
    }

    private int countNearbyMonsters(ServerPlayer player, ServerLevel level) {
        // Counts every Monster in the player's bounding box grown by 64 blocks on every axis, so
        // the box also reaches above and below and into corners beyond the spawn ring.
        return level.getEntitiesOfClass(
                Monster.class,
                player.getBoundingBox().inflate(MAX_SPAWN_DISTANCE)
        ).size();
    }

    private void spawnMonsterNearPlayer(ServerPlayer player, ServerLevel level) {
        // Up to 16 random points are tried; if none is valid, the call spawns nothing and returns
        // quietly.
        for (int attempt = 0; attempt < 16; attempt++) {
            double angle = random.nextDouble() * Math.PI * 2;
            double dist =
                    MIN_SPAWN_DISTANCE +
                            random.nextDouble() * (MAX_SPAWN_DISTANCE - MIN_SPAWN_DISTANCE);

            // Example: angle 0 and dist 24 give x = player x + 24 and z = player z; the casts
            // truncate toward zero.
            int x = (int) (player.getX() + Math.cos(angle) * dist);
            int z = (int) (player.getZ() + Math.sin(angle) * dist);

            // WORLD_SURFACE gives the height just above the highest non-air block, so the mob
            // stands on whatever is on top there, leaves included.
            int surfaceY = level.getHeight(
                    Heightmap.Types.WORLD_SURFACE,
                    x,
                    z
            );

            BlockPos pos = new BlockPos(x, surfaceY, z);
            if (!isValidSpawnPos(level, pos)) continue;

            EntityType<? extends Monster> type =
                    SURFACE_MONSTERS.get(
                            random.nextInt(SURFACE_MONSTERS.size())
                    );

            Monster monster = type.create(
                    level,
                    EntitySpawnReason.NATURAL
            );

            // If create returns null, this point is skipped and the next random point is tried.
            if (monster == null) continue;

            monster.setPos(
                    pos.getX() + 0.5,
                    pos.getY(),
                    pos.getZ() + 0.5
            );

            monster.finalizeSpawn(
                    level,
                    level.getCurrentDifficultyAt(pos),
                    EntitySpawnReason.NATURAL,
                    null
            );

            level.addFreshEntity(monster);
            return;
        }
    }

    private boolean isValidSpawnPos(ServerLevel level, BlockPos pos) {
        // Requires two empty blocks for a standing mob, no block light, and a solid block
        // underneath; sky light is not checked, so full daylight does not stop a spawn.
        if (!level.isEmptyBlock(pos) || !level.isEmptyBlock(pos.above()))
            return false;

        if (level.getBrightness(LightLayer.BLOCK, pos) > 0)
            return false;

        if (!level.getBlockState(pos.below()).isSolid())
            return false;

        return true;
    }
}
