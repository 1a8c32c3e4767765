/*
 * Creates one instance of each listener class when the mod loader constructs the mod with its mod
 * event bus, and registers them: the networking listener on that mod bus and the rest on the
 * NeoForge game bus.
 */
package net.mcreator.solareclipse;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;

// ========== MOD ==========
@Mod("solar_eclipse")
public class SolarEclipseMod {
    public static final Logger LOGGER = LogManager.getLogger(SolarEclipseMod.class);

    public SolarEclipseMod(IEventBus modEventBus) {
        modEventBus.register(new EclipseNetworking());

        NeoForge.EVENT_BUS.register(new EclipseState());
        NeoForge.EVENT_BUS.register(new EclipseCommands());
        NeoForge.EVENT_BUS.register(new EclipseSpawnSystem());
        NeoForge.EVENT_BUS.register(new EclipseSpiderHandler());
        NeoForge.EVENT_BUS.register(new MobSpawnHandler());

        // Only the physical client registers the sky renderer, so a dedicated server never
        // constructs it.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            NeoForge.EVENT_BUS.register(new EclipseSkyRenderer());
        }
    }
}
