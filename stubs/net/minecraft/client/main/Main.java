/*
 * Reads commands from standard input instead of running a window; unlike Minecraft's main, it
 * ignores its arguments, such as --gameDir.
 */
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_364;
import net.minecraft.class_3675;
import net.minecraft.class_437;
import net.minecraft.class_6599;

/**
 * Stand-in for Minecraft's client: a player in a world, played from a console on standard
 * input in place of the screen, keyboard and mouse, one command a line (see README). The game
 * directory is the working directory; end of input quits.
 */
public class Main {
    public static void main(String[] args) throws IOException {
        class_310 client = new class_310();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.split(" ", 2);
            String arg = words.length > 1 ? words[1] : "";
            class_437 screen = client.field_1755;
            try {
                switch (words[0]) {
                    case "open" -> {
                        if (!arg.equals("keybinds")) {
                            throw new IllegalArgumentException("no screen " + arg);
                        }
                        client.method_1507(new class_6599());
                    }
                    case "show" -> show(screen);
                    case "click" -> click(screen, arg);
                    case "key" -> screen.method_25404(new class_11908(key(arg).method_1444()));
                    case "type" -> ((class_342) screen.method_25399()).method_1867(arg);
                    case "hold", "release" -> {
                        class_3675.class_306 key = key(arg);
                        boolean hold = words[0].equals("hold");
                        if (hold) {
                            client.method_22683().heldKeys.add(key.method_1444());
                        } else {
                            client.method_22683().heldKeys.remove(key.method_1444());
                        }
                        class_304.method_1416(key, hold);
                        // The client ticks only on hold, release and tick commands, where
                        // Minecraft's ticks twenty times a second.
                        client.method_1574();
                    }
                    case "tick" -> client.method_1574();
                    case "bind" -> {
                        String[] parts = arg.split(" ");
                        for (class_304 binding : client.field_1690.field_1839) {
                            if (binding.method_1431().equals(parts[0])) {
                                binding.method_1422(class_3675.method_15981(parts[1]));
                            }
                        }
                        class_304.method_1426();
                        client.field_1690.method_1640();
                    }
                    case "binds" -> {
                        for (class_304 binding : client.field_1690.field_1839) {
                            System.out.println(binding);
                        }
                    }
                    default -> System.out.println("unknown command: " + line);
                }
            } catch (RuntimeException e) {
                System.out.println("error: " + e.getMessage());
            }
        }
    }

    /** A key by its name in the translation key: "h", "left.shift", "mouse.left". */
    private static class_3675.class_306 key(String name) {
        return class_3675.method_15981(name.startsWith("mouse.") ? "key." + name : "key.keyboard." + name);
    }

    private static void show(class_437 screen) {
        if (screen == null) {
            System.out.println("in the world, no screen open");
            return;
        }
        System.out.println("screen \"" + screen.method_25440() + "\"");
        class_332 context = new class_332();
        screen.method_25394(context, 0, 0, 0);
        context.lines.forEach(line -> System.out.println("  " + line));
    }

    /** Clicks the middle of the widget with that text, with the button given after it (0 if none). */
    private static void click(class_437 screen, String arg) {
        int button = 0;
        class_339 widget = find(screen, arg);
        if (widget == null && arg.matches(".* \\d")) {
            button = arg.charAt(arg.length() - 1) - '0';
            widget = find(screen, arg.substring(0, arg.length() - 2));
        }
        if (widget == null) {
            throw new IllegalArgumentException("no widget " + arg);
        }
        screen.method_25402(new class_11909(widget.method_46426() + widget.method_25368() / 2.0,
            widget.method_46427() + widget.method_25364() / 2.0, button), false);
    }

    private static class_339 find(class_437 screen, String text) {
        for (class_364 child : screen.method_25396()) {
            if (child instanceof class_339 widget && widget.method_25369().getString().equals(text)) {
                return widget;
            }
        }
        return null;
    }
}
