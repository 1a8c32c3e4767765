// Stand-in for the game.
package net.minecraft.server.level;

public class ServerPlayerGameMode {
    public boolean creative;
    public boolean isCreative() { return creative; }
}
