/*
 * Pins down how ColorGradient treats & codes in preset names: the styled runs that parse produces,
 * what stripping removes, and that any ampersand counts as formatting.
 */
package com.selvoza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Colour codes; a styled text shows as {style}text where its style changes.
 */
class ColorGradientTest {
    /**
     * Red (c) and bold (l) stack, then k, m, n and o add the other styles, and r clears them all.
     * A six-digit hex code sets a colour, while &q and &#zz0000 stay as literal text. The final
     * hex code is dropped because no text follows it.
     */
    private static final String NAME = "&cRe&ld&k&m&n&oX&ry&#00ff00z&q&#zz0000&#FF0000";

    @Test
    void parseStylesEachCharacterFromTheCodesBeforeIt() {
        assertEquals("{red}Re{red bold}d{red bold italic underlined strikethrough obfuscated}X{}y{#00FF00}z&q&#zz0000",
            ColorGradient.parseFormattedText(NAME).toString());
        assertEquals("plain", ColorGradient.parseFormattedText("plain").toString());
    }

    @Test
    void stripRemovesTheCodesParseReads() {
        assertEquals("RedXyz&q&#zz0000", ColorGradient.stripFormatting(NAME));
    }

    @Test
    void onlyAnAmpersandMarksFormatting() {
        assertTrue(ColorGradient.hasFormattingCodes("a&b"));
        assertFalse(ColorGradient.hasFormattingCodes("plain"));
        assertFalse(ColorGradient.hasFormattingCodes(null));
    }
}
