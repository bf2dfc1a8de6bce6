package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Minecraft's KeyBinding: an action and the key bound to it, which is down
 * while the window holds that key.
 */
public class class_304 {
    private static final Map<String, class_304> KEYS_BY_ID = new HashMap<>();
    private static final Map<class_3675.class_306, class_304> KEY_TO_BINDINGS = new HashMap<>();
    private final String translationKey;
    final class_3675.class_306 defaultKey;
    private class_3675.class_306 boundKey;
    private boolean pressed;

    public class_304(String translationKey, String defaultKey) {
        this.translationKey = translationKey;
        this.defaultKey = class_3675.method_15981(defaultKey);
        this.boundKey = this.defaultKey;
        KEYS_BY_ID.put(translationKey, this);
        KEY_TO_BINDINGS.put(boundKey, this);
    }

    /** getTranslationKey */
    public String method_1431() {
        return translationKey;
    }

    /** getBoundKeyTranslationKey */
    public String method_1428() {
        return boundKey.method_1441();
    }

    /** setBoundKey */
    public void method_1422(class_3675.class_306 key) {
        this.boundKey = key;
    }

    /** updateKeysByCode: finds each binding by its bound key again */
    public static void method_1426() {
        KEY_TO_BINDINGS.clear();
        KEYS_BY_ID.values().forEach(binding -> KEY_TO_BINDINGS.put(binding.boundKey, binding));
    }

    /** setKeyPressed */
    public static void method_1416(class_3675.class_306 key, boolean pressed) {
        class_304 binding = KEY_TO_BINDINGS.get(key);
        if (binding != null) {
            binding.pressed = pressed;
        }
    }

    @Override
    public String toString() {
        return translationKey + " = " + method_1428() + (pressed ? " (down)" : "");
    }
}
