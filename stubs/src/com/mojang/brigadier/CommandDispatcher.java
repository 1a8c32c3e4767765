// Stand-in for the game.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");
    public void register(LiteralArgumentBuilder<S> command) { root.then(command); }

    public int execute(String input, S source) {
        LiteralArgumentBuilder<S> node = root;
        for (String word : input.trim().split(" +")) {
            node = node.children.get(word);
            if (node != null && !node.requirement.test(source)) node = null;
            if (node == null) break;
        }
        // Unknown or forbidden input throws IllegalArgumentException in this stub, whereas
        // Brigadier throws CommandSyntaxException.
        if (node == null || node.command == null) throw new IllegalArgumentException("Unknown command: " + input);
        return node.command.run(new CommandContext<>(source));
    }
}
