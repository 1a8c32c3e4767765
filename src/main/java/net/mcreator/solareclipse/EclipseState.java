/*
 * Owns the server-side eclipse state and schedule that every other server handler reads. A
 * per-tick handler picks a random day 3 to 7 days ahead, starts the eclipse on or after that day
 * before sunset, and ends it at sunset. Each change is pushed to clients as an EclipseSyncPayload
 * and announced in chat. The flag and next day are kept in a two-line text file, loaded when the
 * server starts and rewritten every 20 ticks, on each change and at shutdown.
 */
package net.mcreator.solareclipse;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

// ========== ECLIPSE STATE ==========
public class EclipseState {

    private static boolean active = false;
    /**
     * -1 means no day is scheduled yet; the first server tick replaces it.
     */
    private static int nextEclipseDay = -1;

    private static final Random random = new Random();
    private static int tickCounter = 0;
    private static MinecraftServer cachedServer;

    /**
     * Tick within a 24000-tick day at which the eclipse ends; from this tick on, commands refuse
     * to start one.
     */
    static final int SUNSET_TIME = 12500;
    private static final int MIN_DAYS_BETWEEN = 3;
    private static final int MAX_DAYS_BETWEEN = 7;

    // ---------------- STATIC CONTROL ----------------

    public static void start() {
        active = true;
    }

    public static void stop() {
        active = false;
    }

    public static boolean isActive() {
        return active;
    }

    public static int getNextEclipseDay() {
        return nextEclipseDay;
    }

    // ---------------- FILE IO ----------------

    private static File getStateFile() {
        // The file lives in a .minecraft folder under the user's home directory, not in the world
        // folder, so every world run under that account shares the same state.
        File configDir = new File(
                System.getProperty("user.home"),
                ".minecraft"
        );
        if (!configDir.exists()) configDir.mkdirs();
        return new File(configDir, "solar_eclipse_state.dat");
    }

    public static void saveState() {
        try {
            File file = getStateFile();
            file.getParentFile().mkdirs();

            // FileWriter truncates the file, so each save fully replaces it with two lines: the
            // flag, then the day.
            try (PrintWriter w = new PrintWriter(new FileWriter(file))) {
                w.println(active);
                w.println(nextEclipseDay);
            }

            SolarEclipseMod.LOGGER.info(
                    "SAVED eclipse state to: {} | active={} nextDay={}",
                    file.getAbsolutePath(),
                    active,
                    nextEclipseDay
            );
        } catch (Exception e) {
            // Failures are logged and swallowed, so a failed write does not stop the tick that
            // called this.
            SolarEclipseMod.LOGGER.error("FAILED to save eclipse state!", e);
        }
    }

    public static void loadState() {
        try {
            File file = getStateFile();

            SolarEclipseMod.LOGGER.info(
                    "LOADING eclipse state from: {} exists={}",
                    file.getAbsolutePath(),
                    file.exists()
            );

            if (file.exists()) {
                List<String> lines = Files.readAllLines(file.toPath());
                SolarEclipseMod.LOGGER.info("File contents: {}", lines);

                // With fewer than two lines, the current values are kept. parseBoolean yields
                // false for any text other than true, while a non-numeric second line throws and
                // leaves active already updated but nextEclipseDay unchanged.
                if (lines.size() >= 2) {
                    active = Boolean.parseBoolean(lines.get(0).trim());
                    nextEclipseDay = Integer.parseInt(lines.get(1).trim());

                    SolarEclipseMod.LOGGER.info(
                            "LOADED eclipse state: active={} nextDay={}",
                            active,
                            nextEclipseDay
                    );
                }
            } else {
                SolarEclipseMod.LOGGER.info(
                        "No state file found, using defaults: active=false"
                );
                // DO NOT auto-activate
            }
        } catch (Exception e) {
            SolarEclipseMod.LOGGER.error(
                    "FAILED to load eclipse state!",
                    e
            );
        }
    }

    // ---------------- SERVER EVENTS ----------------

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        cachedServer = event.getServer();
        SolarEclipseMod.LOGGER.info("=== SERVER STARTING - Loading eclipse state ===");
        loadState();

        // Clients already connected get the loaded flag; players who join later are covered by
        // onPlayerLogin.
        if (active) {
            syncToAllPlayers(cachedServer, true);
            SolarEclipseMod.LOGGER.info(
                    "Synced active eclipse to all players on startup"
            );
        }
    }

    @SubscribeEvent
    public void onServerStopping(ServerStoppingEvent event) {
        SolarEclipseMod.LOGGER.info("=== SERVER STOPPING - Saving eclipse state ===");
        saveState();
    }

    @SubscribeEvent
    public void onPlayerLogin(
            PlayerEvent.PlayerLoggedInEvent event
    ) {
        // Only an active eclipse is sent, because the broadcast sync in onServerTick reaches only
        // the players online at that moment.
        if (active && event.getEntity() instanceof ServerPlayer player) {
            player.connection.send(new EclipseSyncPayload(true));

            SolarEclipseMod.LOGGER.info(
                    "Synced active eclipse to joining player {}",
                    player.getName().getString()
            );
        }
    }

    @SubscribeEvent
    public void onServerTick(ServerTickEvent.Post event) {
        MinecraftServer server = event.getServer();
        if (server == null) return;

        cachedServer = server;
        ServerLevel overworld = server.overworld();
        if (overworld == null) return;

        tickCounter++;
        // Periodic save every 20 ticks, independent of the eclipse changes below.
        if (tickCounter % 20 == 0) saveState();

        long dayTime = overworld.getDayTime();
        long timeOfDay = dayTime % 24000L;
        // Days are counted from 1: a day time of 30000 gives 30000 / 24000 + 1 = day 2 and a time
        // of day of 6000.
        int currentDay = (int) (
                dayTime / 24000L
        ) + 1;

        // nextInt(3, 8) yields 3 to 7, so on day 2 the first eclipse lands on day 5 to 9.
        if (nextEclipseDay == -1) {
            nextEclipseDay =
                    currentDay
                            + random.nextInt(
                            MIN_DAYS_BETWEEN,
                            MAX_DAYS_BETWEEN + 1
                    );
            SolarEclipseMod.LOGGER.info(
                    "Next solar eclipse scheduled for day {}",
                    nextEclipseDay
            );
            saveState();
        }

        // Using >= lets a target day first reached at night still trigger: the check fails while
        // timeOfDay is 12500 or later, then passes once the next day begins. The new target is
        // counted from the current day, not from the old target.
        if (currentDay >= nextEclipseDay
                && !active
                && timeOfDay < SUNSET_TIME) {
            EclipseState.start();
            SolarEclipseMod.LOGGER.info(
                    "Solar eclipse started on day {}",
                    currentDay
            );

            syncToAllPlayers(server, true);
            broadcastStart(server);

            nextEclipseDay =
                    currentDay
                            + random.nextInt(
                            MIN_DAYS_BETWEEN,
                            MAX_DAYS_BETWEEN + 1
                    );
            SolarEclipseMod.LOGGER.info(
                    "Next solar eclipse scheduled for day {}",
                    nextEclipseDay
            );
            saveState();
        }

        // Ends any active eclipse at sunset, including one started by command. This branch and the
        // start branch cannot both fire in the same tick because their time conditions exclude
        // each other.
        if (active && timeOfDay >= SUNSET_TIME) {
            EclipseState.stop();
            SolarEclipseMod.LOGGER.info(
                    "Solar eclipse ended (sunset)"
            );

            syncToAllPlayers(server, false);
            broadcastEnd(server);
            saveState();
        }
    }

    // ---------------- BROADCAST ----------------

    public static void broadcastStart(
            MinecraftServer server
    ) {
        Component msg = Component.literal(
                "§5§lA Solar Eclipse has begun! §r§7The sky darkens and monsters appear..."
        );
        for (ServerPlayer player :
                server.getPlayerList().getPlayers()) {
            player.sendSystemMessage(msg);
        }
    }

    public static void broadcastEnd(
            MinecraftServer server
    ) {
        Component msg = Component.literal(
                "§6§lThe Solar Eclipse has ended. §r§7The sky clears and the sun returns."
        );
        for (ServerPlayer player :
                server.getPlayerList().getPlayers()) {
            player.sendSystemMessage(msg);
        }
    }

    // ---------------- SYNC ----------------

    public static void syncToAllPlayers(
            MinecraftServer server,
            boolean eclipseActive
    ) {
        // One payload instance is built and sent to every connected player.
        EclipseSyncPayload payload =
                new EclipseSyncPayload(eclipseActive);
        for (ServerPlayer player :
                server.getPlayerList().getPlayers()) {
            player.connection.send(payload);
        }
    }
}
