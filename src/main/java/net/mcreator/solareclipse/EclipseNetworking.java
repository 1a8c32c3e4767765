/*
 * Registers the client-bound sync packet under protocol version "1". On the client, its handler
 * copies the packet's flag into EclipseClientState; the static helper sends a flag to a single
 * player.
 */
package net.mcreator.solareclipse;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

// ========== NETWORKING ==========
public class EclipseNetworking {
    @SubscribeEvent
    public void onRegisterPayloads(RegisterPayloadHandlersEvent event) {
        event.registrar("1").playToClient(
                EclipseSyncPayload.TYPE,
                EclipseSyncPayload.CODEC,
                (payload, context) -> EclipseClientState.set(payload.active())
        );
    }

    public static void sendToClient(ServerPlayer player, boolean active) {
        player.connection.send(new EclipseSyncPayload(active));
    }
}
