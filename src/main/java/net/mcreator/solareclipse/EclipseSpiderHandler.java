/*
 * Every 10 ticks of an active eclipse, makes overworld spiders go after nearby players. Spiders
 * within 32 blocks of a non-creative player that have no target are given that player. Because
 * targets are filled only when empty, the first player visited claims spiders that are near
 * several players, and existing targets are never replaced.
 */
package net.mcreator.solareclipse;

import java.util.List;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

// ========== SPIDER HANDLER ==========
public class EclipseSpiderHandler {

    private static final UUID SPIDER_SPEED_UUID =
            UUID.fromString("d3c56583-8425-4892-b21e-4f0ca846ab87");

    private int tickCounter = 0;

    @SubscribeEvent
    public void onServerTick(ServerTickEvent.Post event) {
        if (!EclipseState.isActive()) return;

        tickCounter++;
        if (tickCounter % 10 != 0) return;

        MinecraftServer server = event.getServer();
        if (server == null) return;

        for (ServerLevel level : server.getAllLevels()) {
            if (level.dimension() != Level.OVERWORLD) continue;

            for (ServerPlayer player : level.players()) {
                // Creative players are skipped, so spiders near them keep whatever target they
                // already have.
                if (player.gameMode.isCreative()) continue;

                List<Spider> spiders = level.getEntitiesOfClass(
                        Spider.class,
                        player.getBoundingBox().inflate(32.0)
                );

                for (Spider spider : spiders) {
                    if (spider.getTarget() == null) {
                        spider.setTarget(player);
                    }
                }
            }
        }
    }
}
