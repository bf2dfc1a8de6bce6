package net.minecraft;

/**
 * Stand-in for Minecraft's Text: a piece of text with a style, followed by its siblings.
 */
public interface class_2561 {
    String getString();

    /** literal */
    static class_5250 method_43470(String text) {
        return new class_5250(text);
    }

    /** translatable: the English text of the key, read from the namespace's lang file */
    static class_5250 method_43471(String key) {
        return new class_5250(class_5250.translate(key));
    }

    /** empty */
    static class_5250 method_43473() {
        return new class_5250("");
    }
}
