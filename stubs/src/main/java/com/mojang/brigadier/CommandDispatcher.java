// Stand-in for the host (Mojang brigadier): the command tree, and running a typed command against it.
package com.mojang.brigadier;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public CommandDispatcher() {
    }

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public RootCommandNode<S> getRoot() {
        return root;
    }

    /**
     * Host-side: parses the text word by word (a leading "/" is dropped) down the tree and runs
     * the command of the last node. A node whose requirement the source fails is not there.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        String text = input.startsWith("/") ? input.substring(1) : input;
        StringReader reader = new StringReader(text);
        Map<String, Object> arguments = new LinkedHashMap<>();
        CommandNode<S> node = root;
        reader.skipWhitespace();
        while (reader.canRead()) {
            CommandNode<S> next = matchChild(node, reader, source, arguments);
            if (next == null) {
                // If the first word matches nothing, this stub reports "Unknown or incomplete
                // command", where brigadier reports "Unknown command"; after a match both report
                // "Incorrect argument for command".
                String message = node == root ? "Unknown or incomplete command" : "Incorrect argument for command";
                throw new CommandSyntaxException(message, text, reader.getCursor());
            }
            node = next;
            reader.skipWhitespace();
        }
        if (node == root || node.getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command", text, reader.getCursor());
        }
        return node.getCommand().run(new CommandContext<>(source, text, arguments));
    }

    private CommandNode<S> matchChild(CommandNode<S> node, StringReader reader, S source,
                                      Map<String, Object> arguments) throws CommandSyntaxException {
        int start = reader.getCursor();
        for (CommandNode<S> child : node.getChildren()) {
            if (child instanceof LiteralCommandNode<S> literal && child.canUse(source)) {
                String word = reader.readUnquotedString();
                if (word.equals(literal.getLiteral())) {
                    return child;
                }
                reader.setCursor(start);
            }
        }
        CommandSyntaxException failure = null;
        for (CommandNode<S> child : node.getChildren()) {
            if (child instanceof ArgumentCommandNode<S, ?> argument && child.canUse(source)) {
                try {
                    Object value = argument.getType().parse(reader);
                    if (reader.canRead() && reader.peek() != ' ') {
                        throw new CommandSyntaxException("Expected whitespace to end one argument", reader.getString(),
                                reader.getCursor());
                    }
                    arguments.put(argument.getName(), value);
                    return child;
                } catch (CommandSyntaxException e) {
                    failure = e;
                    reader.setCursor(start);
                }
            }
        }
        // This stub rethrows the last argument failure even when several argument children failed;
        // brigadier rethrows a child's parse error only when exactly one child failed.
        if (failure != null) {
            throw failure;
        }
        return null;
    }
}
