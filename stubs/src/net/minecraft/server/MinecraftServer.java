// Stand-in for the game.
package net.minecraft.server;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList();
    private final ServerLevel overworld = new ServerLevel(Level.OVERWORLD);

    public PlayerList getPlayerList() { return playerList; }
    public ServerLevel overworld() { return overworld; }
    public List<ServerLevel> getAllLevels() { return List.of(overworld); }

    public void tickServer() {
        overworld.setDayTime(overworld.getDayTime() + 1);
        // Only the Post tick event is posted, whereas the game posts Pre as well.
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
    }
}
