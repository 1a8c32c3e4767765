package net.mcreator.solareclipse;

import net.minecraft.server.level.ServerPlayer;

// ========== NETWORKING ==========
public class EclipseNetworking {
    public static void sendToClient(ServerPlayer player, boolean active) {
        EclipseSyncPayload payload = new EclipseSyncPayload(active);
        player.connection.send(payload);
    }
}
