/*
 * Runs the mod end to end through the stub launcher. load constructs the mod once, game seeds the
 * save file and builds a fresh session, and play sends that session lines. play returns the chat
 * output and, after tick, a status line giving the day, time, client eclipse flag, monsters,
 * targeting spiders and drawn batches. Mod state is static and its listeners persist on the shared
 * bus, so each test reseeds it through game.
 */
package net.mcreator.solareclipse;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.List;

import org.junit.jupiter.api.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.*;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.FinalizeSpawnEvent;

class SolarEclipseModTest {
    static final Path STATE = Path.of(System.getProperty("user.home"), ".minecraft", "solar_eclipse_state.dat");

    @BeforeAll
    static void load() throws Exception {
        // The constructor runs only once, so its listeners stay registered for every test and
        // every later Main.
        Main.load(SolarEclipseMod.class.getName());
    }

    static Main game(boolean active, int nextDay, long time) throws Exception {
        Files.createDirectories(STATE.getParent());
        // This is written before new Main, whose server-starting event the tests expect to load
        // it; for example, game(true, 99, 0) writes true and 99 on two lines.
        Files.writeString(STATE, active + "\n" + nextDay);
        EclipseClientState.set(false);
        Main game = new Main();
        game.overworld.setDayTime(time);
        return game;
    }

    @Test
    void loadsAndAnswersNext() throws Exception {
        assertEquals("solar_eclipse", SolarEclipseMod.class.getAnnotation(Mod.class).value());
        assertEquals("§6Next Solar Eclipse: Day 9\n", game(false, 9, 0).play("solareclipse next"));
    }

    @Test
    void startsByDayOnly() throws Exception {
        // 12500 is refused and 12499 accepted, which makes 12500 the first refused time. The slash
        // form also checks that Main strips the leading slash.
        assertEquals("§cSolar Eclipse cannot start at night!\n", game(false, 99, 12500).play("solareclipse start"));
        assertTrue(game(false, 99, 12499).play("/solareclipse start").matches("(?s).*begun!.*\n§6Solar Eclipse started! Ends at sunset.\n"));
    }

    @Test
    void stops() throws Exception {
        Main game = game(true, 99, 0);
        assertTrue(game.play("solareclipse stop").matches("(?s).*ended.*\n§6Solar Eclipse stopped!\n"));
        assertFalse(EclipseState.isActive() || EclipseClientState.isActive());
        // At level 1 the command's requirement fails, so the stub dispatcher throws as it does for
        // an unknown command.
        game.dev.permissionLevel = 1;
        assertThrows(IllegalArgumentException.class, () -> game.play("solareclipse stop"));
    }

    @Test
    void schedulesStartsOnTheDayByDayAndEndsAtSunset() throws Exception {
        // From 23999, one tick reaches day 2, time 0. After that tick, a next day from 5 to 9 must
        // have been set.
        Main game = game(false, -1, 23999);
        game.play("tick 1");
        int day = EclipseState.getNextEclipseDay();
        assertTrue(day >= 5 && day <= 9);
        game.play("time set " + (day - 1) * 24000);
        assertTrue(game.play("tick 1").matches("(?s)day " + day + ", time 1, eclipse on.*begun.*"));
        int daysToNext = EclipseState.getNextEclipseDay() - day;
        assertTrue(daysToNext >= 3 && daysToNext <= 7);
        // Ticking from 12499 reaches 12500, which must end the eclipse. The last line checks that
        // a start day already at 12500 stays off.
        game.play("time set " + ((day - 1) * 24000 + 12499));
        assertTrue(game.play("tick 1").matches("(?s).* eclipse off.*ended.*"));
        assertTrue(game(false, 1, 12500).play("tick 1").contains("eclipse off"));
    }

    @Test
    void savesLoadsAndSyncsOnLogin() throws Exception {
        Main game = game(false, 7, 0);
        game.play("solareclipse start");
        // Both in-memory flags are cleared after stopping. Only the save file can then restore the
        // eclipse when the next Main starts and logs Dev in.
        game.stop();
        EclipseState.stop();
        EclipseClientState.set(false);
        game = new Main();
        assertTrue(EclipseState.isActive() && EclipseClientState.isActive());
        game.play("solareclipse stop");
        game.play("tick 20");
        assertEquals(List.of("false", "7"), Files.readAllLines(STATE));
    }

    @Test
    void spawnsTwoMonstersAtATimeUpToTwelve() throws Exception {
        Main game = game(false, 99, 0);
        assertTrue(game.play("tick 40").contains("monsters 0,"));
        game.play("solareclipse start");
        // Only monsters within 64 blocks of Dev are counted: two after 40 eclipse ticks and twelve
        // after 240 more.
        assertTrue(game.play("tick 40").contains("monsters 2,"));
        assertTrue(game.play("tick 240").contains("monsters 12,"));
    }

    @Test
    void setsSpidersWithoutATargetOnPlayersNotInCreative() throws Exception {
        Main game = game(true, 99, 0);
        Spider near = new Spider(EntityType.SPIDER, game.overworld), far = new Spider(EntityType.SPIDER, game.overworld);
        // Dev stands at x 0.5, so these spiders are about 31.5 and 32.5 blocks away, and only the
        // nearer one must target Dev.
        near.setPos(32, 64, 0);
        far.setPos(33, 64, 0);
        game.overworld.addFreshEntity(near);
        game.overworld.addFreshEntity(far);
        game.dev.gameMode.creative = true;
        game.play("tick 10");
        assertNull(near.getTarget());
        game.dev.gameMode.creative = false;
        game.play("tick 10");
        assertSame(game.dev, near.getTarget());
        assertNull(far.getTarget());
        near.setTarget(far);
        game.play("tick 10");
        assertSame(far, near.getTarget());
    }

    @Test
    void allowsCancelledMonsterSpawnsDuringAnEclipseOnly() throws Exception {
        Main game = game(true, 99, 0);
        Mob zombie = new Monster(EntityType.ZOMBIE, game.overworld);
        assertFalse(spawnCancelled(zombie));
        assertTrue(spawnCancelled(new Mob(new EntityType<Mob>(Mob::new, MobCategory.CREATURE), game.overworld)));
        game.play("solareclipse stop");
        assertTrue(spawnCancelled(zombie));
    }

    static boolean spawnCancelled(Mob mob) {
        // The event is cancelled before posting, so a false result means a listener allowed the
        // spawn. That is expected only for monsters during an eclipse.
        FinalizeSpawnEvent event = new FinalizeSpawnEvent(mob);
        event.setSpawnCancelled(true);
        return NeoForge.EVENT_BUS.post(event).isSpawnCancelled();
    }

    @Test
    void drawsTheSkyboxAndTheSunTurningWithTheDayWhileOn() throws Exception {
        Main game = game(false, 99, 5998);
        assertTrue(game.play("tick 1").endsWith("drew nothing\n"));
        game.play("solareclipse start");
        // The 24 vertices are six skybox faces of four corners each, and the 4 are the sun square.
        assertTrue(game.play("tick 1").endsWith("download.png x24 solar_eclipse:textures/download.png x4\n"));
        var drawn = Minecraft.getInstance().renderBuffers().bufferSource().drawn;
        // At time 5999, timeOfDay is (5999/24000 + 0.75) mod 1 ≈ 0.99996, almost a full turn, so
        // the sun's first corner is near y 100.
        assertEquals(100, drawn.get(1).vertices().get(0).y, 0.01);
        game.play("time set 23999");
        game.play("tick 1");
        // At 24000, timeOfDay is 0.75, three quarter turns, which puts that corner at y 30, just
        // inside the 30.01 tolerance around 0. drawn is the same list, refilled each tick.
        assertEquals(0, drawn.get(1).vertices().get(0).y, 30.01);
    }

    @Test
    void joinsTheMixinAndShipsTheResources() throws Exception {
        assertTrue(resource("META-INF/neoforge.mods.toml").contains("config = \"solar_eclipse.mixins.json\""));
        assertTrue(resource("solar_eclipse.mixins.json").matches("(?s).*\"net.mcreator.solareclipse.mixin\".*\\[\"GameRendererMixin\"].*"));
        Class.forName("net.mcreator.solareclipse.mixin.GameRendererMixin");
        resource("assets/solar_eclipse/textures/download.png");
    }

    static String resource(String name) throws Exception {
        return new String(SolarEclipseModTest.class.getResourceAsStream("/" + name).readAllBytes());
    }
}
