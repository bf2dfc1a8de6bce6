package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft's DrawContext: writes what is drawn as lines of text.
 */
public class class_332 {
    public final List<String> lines = new ArrayList<>();

    /** drawCenteredTextWithShadow */
    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        lines.add("text \"" + text + "\" centred at " + centerX + "," + y);
    }

    /** fill */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        lines.add(String.format("fill %d,%d to %d,%d #%08X", x1, y1, x2, y2, color));
    }
}
