// Stand-in for the game.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl();
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode();
    public final List<String> received = new ArrayList<>();
    public int permissionLevel;
    private final String name;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level);
        this.server = server;
        this.name = name;
    }

    public ServerLevel level() { return (ServerLevel) level; }
    public Component getName() { return Component.literal(name); }
    /**
     * Messages are kept as plain text in received instead of being sent to a client.
     */
    public void sendSystemMessage(Component message) { received.add(message.getString()); }
    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(this); }
}
