/*
 * Knows only the keyboard keys in its table, where Minecraft's InputUtil knows every GLFW key.
 */
package net.minecraft;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Stand-in for Minecraft's InputUtil: keys by GLFW code or translation key
 * (key.keyboard.h, key.mouse.left), and whether the window holds one.
 */
public class class_3675 {
    /** Keyboard key names and their GLFW codes. */
    private static final Map<String, Integer> KEY_CODES = new HashMap<>();
    private static final String[] MOUSE_NAMES = {"left", "right", "middle"};

    static {
        for (char c = 'a'; c <= 'z'; c++) {
            KEY_CODES.put(String.valueOf(c), (int) Character.toUpperCase(c));
        }
        for (int i = 0; i <= 9; i++) {
            KEY_CODES.put(String.valueOf(i), '0' + i);
        }
        for (int i = 1; i <= 12; i++) {
            KEY_CODES.put("f" + i, 289 + i);
        }
        String[] names = {"space", "escape", "enter", "tab", "backspace", "right", "left", "down", "up",
            "left.shift", "left.control", "left.alt", "right.shift", "right.control", "right.alt"};
        int[] codes = {32, 256, 257, 258, 259, 262, 263, 264, 265, 340, 341, 342, 344, 345, 346};
        for (int i = 0; i < names.length; i++) {
            KEY_CODES.put(names[i], codes[i]);
        }
    }

    /** fromTranslationKey */
    public static class_306 method_15981(String translationKey) {
        if (translationKey.startsWith("key.mouse.")) {
            String name = translationKey.substring(10);
            int index = Arrays.asList(MOUSE_NAMES).indexOf(name);
            return new class_306(class_307.field_1672, index >= 0 ? index : Integer.parseInt(name) - 1);
        }
        // Any other name throws, key.keyboard.unknown included, which Minecraft's maps to its
        // unknown key.
        Integer code = translationKey.startsWith("key.keyboard.") ? KEY_CODES.get(translationKey.substring(13)) : null;
        if (code == null) {
            throw new IllegalArgumentException("Unknown key name: " + translationKey);
        }
        return new class_306(class_307.field_1668, code);
    }

    /** fromKeyCode */
    public static class_306 method_15985(class_11908 input) {
        return class_307.field_1668.method_1447(input.comp_4795());
    }

    /** isKeyPressed */
    public static boolean method_15987(class_1041 window, int code) {
        // Reads held codes from the window object; Minecraft's asks GLFW for the key's state.
        return window.heldKeys.contains(code);
    }

    /** Key */
    public record class_306(class_307 type, int code) {
        /** getCode */
        public int method_1444() {
            return code;
        }

        /** getTranslationKey */
        public String method_1441() {
            if (type == class_307.field_1672) {
                return "key.mouse." + (code < MOUSE_NAMES.length ? MOUSE_NAMES[code] : String.valueOf(code + 1));
            }
            return "key.keyboard." + KEY_CODES.entrySet().stream().filter(e -> e.getValue() == code)
                .map(Map.Entry::getKey).findFirst().orElse("unknown");
        }

        /** getLocalizedText: the name's words capitalised, as "Left Shift" or "Right Button" */
        public class_2561 method_27445() {
            // Builds English from the key's name, where Minecraft's translates through the current
            // language.
            String name = method_1441().replaceFirst("^key\\.(keyboard|mouse)\\.", "");
            String words = Arrays.stream(name.split("\\."))
                .map(word -> Character.toUpperCase(word.charAt(0)) + word.substring(1))
                .collect(Collectors.joining(" "));
            if (type == class_307.field_1672) {
                return class_2561.method_43470(code < MOUSE_NAMES.length ? words + " Button" : "Button " + words);
            }
            return class_2561.method_43470(words);
        }
    }

    /** Type */
    public enum class_307 {
        /** KEYSYM */
        field_1668,
        /** MOUSE */
        field_1672;

        /** createFromCode */
        public class_306 method_1447(int code) {
            return new class_306(this, code);
        }
    }
}
