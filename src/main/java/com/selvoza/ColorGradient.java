/*
 * Turns strings marked with '&' codes into styled chat text, or into plain strings with the codes
 * removed. parseFormattedText walks the input once, left to right, carrying one current color and
 * five style flags. Each recognised code changes that state and is skipped, 2 characters for a
 * single-letter code or 8 for "&#" plus six hex characters. Every other character is appended as
 * its own piece styled with the state at that point. stripFormatting uses the same scanning rules
 * but only drops the codes, so both methods agree on which characters are visible.
 */
package com.selvoza;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_5250;
import net.minecraft.class_5251;

/**
 * Utility class for handling color codes and formatting in text.
 * Supports both standard Minecraft color codes (&0-&f) and hex colors (&#RRGGBB).
 */
@Environment(EnvType.CLIENT)
public class ColorGradient {

    /**
     * Checks if a string contains the '&' code marker.
     */
    public static boolean hasFormattingCodes(String name) {
        // True for any '&', even one not followed by a valid code, such as "A & B";
        // parseFormattedText then keeps that '&' as literal text.
        return name != null && name.contains("&");
    }

    /**
     * Parses a string with color codes and returns a formatted Text.
     * Supports: &0-&f (color codes), &k-&o (formatting), &r (reset), &#RRGGBB (hex colors).
     */
    public static class_2561 parseFormattedText(String input) {
        // Null and empty input both give an empty text rather than throwing.
        if (input == null || input.isEmpty()) {
            return class_2561.method_43473();
        }

        // Without any '&' no code can match, so the whole string becomes one unstyled literal
        // instead of one piece per character.
        if (!input.contains("&")) {
            return class_2561.method_43470(input);
        }

        class_5250 result = class_2561.method_43473();
        // A null color means no color is put on the style. The flags start false and stay on until
        // "&r".
        class_5251 currentColor = null;
        boolean bold = false;
        boolean italic = false;
        boolean underline = false;
        boolean strikethrough = false;
        boolean obfuscated = false;

        int i = 0;
        while (i < input.length()) {
            // A '&' needs a following character to form a code. A trailing '&' skips this block
            // and is emitted as text.
            if (input.charAt(i) == '&' && i + 1 < input.length()) {
                // Check for hex color code &#RRGGBB
                if (input.charAt(i + 1) == '#' && i + 8 <= input.length()) {
                    // The i + 8 bound guarantees six characters after "&#". For "&#FF0000Hi", hex
                    // is "FF0000", i jumps from 0 to 8, and "H" and "i" are appended with that
                    // color.
                    String hex = input.substring(i + 2, i + 8);
                    try {
                        // If parsing fails, as with "&#GG0000", the switch below sees '#', which
                        // matches no case, so '&' is emitted literally and '#' follows on the next
                        // pass.
                        int rgb = Integer.parseInt(hex, 16);
                        currentColor = class_5251.method_27717(rgb);
                        i += 8;
                        continue;
                    } catch (NumberFormatException ignored) {
                    }
                }

                char code = input.charAt(i + 1);
                // Codes are case-sensitive: "&A" or any unlisted character matches nothing, so '&'
                // falls through to be emitted as text. A color code replaces only the color and
                // leaves bold, italic and the other flags on.
                switch (code) {
                    case '0':
                        currentColor = class_5251.method_27718(class_124.field_1074);
                        i += 2;
                        continue;
                    case '1':
                        currentColor = class_5251.method_27718(class_124.field_1058);
                        i += 2;
                        continue;
                    case '2':
                        currentColor = class_5251.method_27718(class_124.field_1077);
                        i += 2;
                        continue;
                    case '3':
                        currentColor = class_5251.method_27718(class_124.field_1062);
                        i += 2;
                        continue;
                    case '4':
                        currentColor = class_5251.method_27718(class_124.field_1079);
                        i += 2;
                        continue;
                    case '5':
                        currentColor = class_5251.method_27718(class_124.field_1064);
                        i += 2;
                        continue;
                    case '6':
                        currentColor = class_5251.method_27718(class_124.field_1065);
                        i += 2;
                        continue;
                    case '7':
                        currentColor = class_5251.method_27718(class_124.field_1080);
                        i += 2;
                        continue;
                    case '8':
                        currentColor = class_5251.method_27718(class_124.field_1063);
                        i += 2;
                        continue;
                    case '9':
                        currentColor = class_5251.method_27718(class_124.field_1078);
                        i += 2;
                        continue;
                    case 'a':
                        currentColor = class_5251.method_27718(class_124.field_1060);
                        i += 2;
                        continue;
                    case 'b':
                        currentColor = class_5251.method_27718(class_124.field_1075);
                        i += 2;
                        continue;
                    case 'c':
                        currentColor = class_5251.method_27718(class_124.field_1061);
                        i += 2;
                        continue;
                    case 'd':
                        currentColor = class_5251.method_27718(class_124.field_1076);
                        i += 2;
                        continue;
                    case 'e':
                        currentColor = class_5251.method_27718(class_124.field_1054);
                        i += 2;
                        continue;
                    case 'f':
                        currentColor = class_5251.method_27718(class_124.field_1068);
                        i += 2;
                        continue;
                    case 'k':
                        obfuscated = true;
                        i += 2;
                        continue;
                    case 'l':
                        bold = true;
                        i += 2;
                        continue;
                    case 'm':
                        strikethrough = true;
                        i += 2;
                        continue;
                    case 'n':
                        underline = true;
                        i += 2;
                        continue;
                    case 'o':
                        italic = true;
                        i += 2;
                        continue;
                    case 'r':
                        // "&r" is the only code that clears the color and the flags together.
                        currentColor = null;
                        bold = italic = underline = strikethrough = obfuscated = false;
                        i += 2;
                        continue;
                }
            }

            // The style is rebuilt from the base style for every character. Each builder call
            // returns a new style, hence the reassignments.
            class_2583 style = class_2583.field_24360;
            if (currentColor != null) {
                style = style.method_27703(currentColor);
            }
            if (bold) {
                style = style.method_10982(true);
            }
            if (italic) {
                style = style.method_10978(true);
            }
            if (underline) {
                style = style.method_30938(true);
            }
            if (strikethrough) {
                style = style.method_36140(true);
            }
            if (obfuscated) {
                style = style.method_36141(true);
            }

            // Each visible character becomes a separate sibling piece, so "ab" yields two appended
            // pieces even when both share a style.
            result.method_10852(class_2561.method_43470(String.valueOf(input.charAt(i))).method_10862(style));
            i++;
        }

        return result;
    }

    /**
     * Strips all color codes from a string.
     */
    public static String stripFormatting(String input) {
        // Null becomes an empty string, unlike parseFormattedText, which returns a text object.
        if (input == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < input.length()) {
            if (input.charAt(i) == '&' && i + 1 < input.length()) {
                // The same hex test as parseFormattedText, so a hex code is only dropped when the
                // parse succeeds there too.
                if (input.charAt(i + 1) == '#' && i + 8 <= input.length()) {
                    String hex = input.substring(i + 2, i + 8);
                    try {
                        Integer.parseInt(hex, 16);
                        i += 8;
                        continue;
                    } catch (NumberFormatException ignored) {
                    }
                }

                char code = input.charAt(i + 1);
                // This set matches exactly the switch cases in parseFormattedText. For example,
                // "&l&#00FF00Go&r!" strips to "Go!", the same characters that parse would show.
                if ("0123456789abcdefklmnor".indexOf(code) >= 0) {
                    i += 2;
                    continue;
                }
            }
            sb.append(input.charAt(i));
            i++;
        }
        return sb.toString();
    }
}
