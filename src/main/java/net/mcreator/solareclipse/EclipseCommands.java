/*
 * Registers the /solareclipse command with start, stop and next branches. Start and stop need
 * permission level 2 and drive the shared EclipseState: they flip its flag, push the new value to
 * every connected client, and then announce it in chat. Next only reads the scheduled day. An
 * eclipse started by command still ends at sunset through the server tick in EclipseState.
 */
package net.mcreator.solareclipse;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

// ========== COMMANDS ==========
public class EclipseCommands {
    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        dispatcher.register(
                Commands.literal("solareclipse")
                        .then(Commands.literal("start")
                                .requires(source -> source.hasPermission(2))
                                .executes(ctx -> {
                                    // Day time keeps counting across days, so the remainder is the
                                    // position within the current day: 30000 becomes 6000, which
                                    // is before sunset and allows a start.
                                    long timeOfDay = ctx.getSource().getLevel().getDayTime() % 24000L;

                                    if (timeOfDay >= EclipseState.SUNSET_TIME) {
                                        ctx.getSource().sendSuccess(
                                                () -> Component.literal("§cSolar Eclipse cannot start at night!"),
                                                false);
                                        // Returning 0 marks the command as failed; no state was
                                        // changed and nothing was sent to clients.
                                        return 0;
                                    }

                                    // Only the flag changes here; the next scheduled day stays as
                                    // it was, so an automatic eclipse can still come on its day.
                                    EclipseState.start();
                                    EclipseState.syncToAllPlayers(
                                            ctx.getSource().getServer(),
                                            true
                                    );
                                    EclipseState.broadcastStart(
                                            ctx.getSource().getServer()
                                    );

                                    // The true argument also echoes the message to other
                                    // operators.
                                    ctx.getSource().sendSuccess(
                                            () -> Component.literal("§6Solar Eclipse started! Ends at sunset."),
                                            true);
                                    return 1;
                                }))
                        .then(Commands.literal("stop")
                                .requires(source -> source.hasPermission(2))
                                .executes(ctx -> {
                                    EclipseState.stop();
                                    EclipseState.syncToAllPlayers(
                                            ctx.getSource().getServer(),
                                            false
                                    );
                                    EclipseState.broadcastEnd(
                                            ctx.getSource().getServer()
                                    );
                                    ctx.getSource().sendSuccess(
                                            () -> Component.literal("§6Solar Eclipse stopped!"),
                                            true);
                                    return 1;
                                }))
                        .then(Commands.literal("next")
                                .executes(ctx -> {
                                    // There is no permission check, so any command source may ask;
                                    // the value is -1 until the first server tick has scheduled a
                                    // day or a saved state has been loaded.
                                    int nextDay = EclipseState.getNextEclipseDay();
                                    ctx.getSource().sendSuccess(
                                            () -> Component.literal("§6Next Solar Eclipse: Day " + nextDay),
                                            false);
                                    return 1;
                                }))
        );
    }
}
