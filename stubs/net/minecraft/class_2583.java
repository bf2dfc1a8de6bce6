/*
 * Holds only a colour and five plain boolean flags, whereas Minecraft's Style keeps nullable
 * flags, null meaning inherit from the parent, plus click, hover, insertion and font.
 */
package net.minecraft;

import java.util.Objects;
import java.util.stream.Stream;

/**
 * Stand-in for Minecraft's Style: a text's colour and formatting.
 */
public record class_2583(class_5251 color, boolean bold, boolean italic, boolean underlined,
                         boolean strikethrough, boolean obfuscated) {
    /** EMPTY */
    public static final class_2583 field_24360 = new class_2583(null, false, false, false, false, false);

    /** withColor */
    public class_2583 method_27703(class_5251 color) {
        return new class_2583(color, bold, italic, underlined, strikethrough, obfuscated);
    }

    /** withBold */
    public class_2583 method_10982(boolean bold) {
        return new class_2583(color, bold, italic, underlined, strikethrough, obfuscated);
    }

    /** withItalic */
    public class_2583 method_10978(boolean italic) {
        return new class_2583(color, bold, italic, underlined, strikethrough, obfuscated);
    }

    /** withUnderline */
    public class_2583 method_30938(boolean underlined) {
        return new class_2583(color, bold, italic, underlined, strikethrough, obfuscated);
    }

    /** withStrikethrough */
    public class_2583 method_36140(boolean strikethrough) {
        return new class_2583(color, bold, italic, underlined, strikethrough, obfuscated);
    }

    /** withObfuscated */
    public class_2583 method_36141(boolean obfuscated) {
        return new class_2583(color, bold, italic, underlined, strikethrough, obfuscated);
    }

    @Override
    public String toString() {
        return String.join(" ", Stream.of(color, bold ? "bold" : null, italic ? "italic" : null,
                underlined ? "underlined" : null, strikethrough ? "strikethrough" : null,
                obfuscated ? "obfuscated" : null).filter(Objects::nonNull).map(String::valueOf).toList());
    }
}
