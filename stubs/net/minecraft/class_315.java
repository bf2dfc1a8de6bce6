/*
 * Keeps sixteen bindings, fewer than Minecraft's full set.
 */
package net.minecraft;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for Minecraft's GameOptions: the vanilla key bindings, saved to options.txt in the
 * game directory.
 */
public class class_315 {
    /** allKeys */
    public final class_304[] field_1839 = {
        new class_304("key.attack", "key.mouse.left"),
        new class_304("key.use", "key.mouse.right"),
        new class_304("key.forward", "key.keyboard.w"),
        new class_304("key.left", "key.keyboard.a"),
        new class_304("key.back", "key.keyboard.s"),
        new class_304("key.right", "key.keyboard.d"),
        new class_304("key.jump", "key.keyboard.space"),
        new class_304("key.sneak", "key.keyboard.left.shift"),
        new class_304("key.sprint", "key.keyboard.left.control"),
        new class_304("key.drop", "key.keyboard.q"),
        new class_304("key.inventory", "key.keyboard.e"),
        new class_304("key.chat", "key.keyboard.t"),
        new class_304("key.playerlist", "key.keyboard.tab"),
        new class_304("key.pickItem", "key.mouse.middle"),
        new class_304("key.screenshot", "key.keyboard.f2"),
        new class_304("key.togglePerspective", "key.keyboard.f5")
    };

    /** write */
    public void method_1640() {
        StringBuilder out = new StringBuilder();
        for (class_304 key : field_1839) {
            out.append("key_").append(key.method_1431()).append(':').append(key.method_1428()).append('\n');
        }
        try {
            // Writes only the key lines, into the working directory; Minecraft's saves every
            // option into the game directory.
            Files.writeString(Path.of("options.txt"), out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
