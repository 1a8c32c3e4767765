// Stand-in for the game's launcher: client and integrated server in one process.
package net.minecraft.client.main;

import java.io.*;
import java.lang.reflect.Method;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.monster.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.server.*;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

/**
 * Unlike the game's launcher, this runs a scripted session in one process. It has a server with
 * one overworld and one operator player, takes commands as text lines, and posts a render event
 * after each server tick.
 */
public class Main {
    private static Method clientSeesEclipse;
    public final MinecraftServer server = new MinecraftServer();
    public final ServerLevel overworld = server.overworld();
    public final ServerPlayer dev = new ServerPlayer(server, overworld, "Dev");
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final GameRenderer gameRenderer = new GameRenderer();
    private final MultiBufferSource.BufferSource buffers = Minecraft.getInstance().renderBuffers().bufferSource();

    public static void load(String modClass) throws ReflectiveOperationException {
        IEventBus modBus = BusBuilder.builder().build();
        Class.forName(modClass).getConstructor(IEventBus.class).newInstance(modBus);
        modBus.post(new RegisterPayloadHandlersEvent());
        clientSeesEclipse = Class.forName(modClass.replaceFirst("\\w+$", "EclipseClientState")).getMethod("isActive");
    }

    public Main() {
        dev.permissionLevel = 4;
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        NeoForge.EVENT_BUS.post(new ServerStartingEvent(server));
        dev.setPos(0.5, 64, 0.5);
        server.getPlayerList().placeNewPlayer(dev);
    }

    public String play(String line) throws ReflectiveOperationException {
        StringBuilder out = new StringBuilder();
        String[] words = line.trim().split(" +");
        if (words[0].equals("tick")) {
            for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                server.tickServer();
                buffers.drawn.clear();
                gameRenderer.tick();
                // The partial tick is always 0 here, whereas the game passes the real fraction
                // between ticks.
                NeoForge.EVENT_BUS.post(new RenderLevelStageEvent.AfterSky(new PoseStack(), overworld, running -> 0.0F));
            }
            long time = overworld.getDayTime();
            var monsters = overworld.getEntitiesOfClass(Monster.class, dev.getBoundingBox().inflate(64));
            out.append("day %d, time %d, eclipse %s, monsters %d, spiders targeting Dev %d, drew".formatted(time / 24000 + 1,
                    time % 24000, (boolean) clientSeesEclipse.invoke(null) ? "on" : "off", monsters.size(),
                    monsters.stream().filter(m -> m instanceof Spider && m.getTarget() == dev).count()));
            buffers.drawn.forEach(batch -> out.append(" " + batch.type().texture() + " x" + batch.vertices().size()));
            out.append(buffers.drawn.isEmpty() ? " nothing\n" : "\n");
        } else if (line.startsWith("time set ")) {
            overworld.setDayTime(Long.parseLong(words[2]));
        } else {
            dispatcher.execute(line.trim().replaceFirst("^/", ""), dev.createCommandSourceStack());
        }
        dev.received.forEach(message -> out.append(message + "\n"));
        dev.received.clear();
        return out.toString();
    }

    public void stop() { NeoForge.EVENT_BUS.post(new ServerStoppingEvent(server)); }

    public static void main(String[] args) throws Exception {
        load(args[0]);
        Main game = new Main();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) System.out.print(game.play(line));
        game.stop();
    }
}
