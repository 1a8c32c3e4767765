// Stand-in for the game.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;

public record CommandSourceStack(ServerPlayer player) {
    public ServerLevel getLevel() { return player.level(); }
    public MinecraftServer getServer() { return player.server; }
    public boolean hasPermission(int level) { return player.permissionLevel >= level; }
    /**
     * allowLogging is ignored here, whereas the game also relays the message to operators when it
     * is true.
     */
    public void sendSuccess(Supplier<Component> message, boolean allowLogging) { player.sendSystemMessage(message.get()); }
}
