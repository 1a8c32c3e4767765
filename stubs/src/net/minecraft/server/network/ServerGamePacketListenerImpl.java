// Stand-in for the game.
package net.minecraft.server.network;

import java.util.Objects;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class ServerGamePacketListenerImpl {
    public void send(CustomPacketPayload payload) {
        // The payload goes at once to its registered client handler in the same process, with no
        // network.
        Objects.requireNonNull(PayloadRegistrar.TO_CLIENT.get(payload.type()), "unregistered payload").accept(payload);
    }
}
