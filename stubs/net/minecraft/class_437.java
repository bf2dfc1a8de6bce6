package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft's Screen: set up anew with the client and size each time it is shown;
 * a click goes to the first child that takes it, which gains focus; Esc closes the screen and
 * other keys go to the focused child.
 */
public abstract class class_437 {
    /** title */
    protected final class_2561 field_22785;
    /** client */
    protected class_310 field_22787;
    /** width */
    protected int field_22789;
    /** height */
    protected int field_22790;
    /** textRenderer */
    protected final class_327 field_22793 = new class_327();
    private final List<class_364> children = new ArrayList<>();
    private class_364 focused;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /** init(client, width, height) */
    public void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22789 = width;
        this.field_22790 = height;
        method_37067();
        method_25426();
    }

    /** init */
    protected abstract void method_25426();

    /** getTitle */
    public class_2561 method_25440() {
        return field_22785;
    }

    /** addDrawableChild */
    protected <T extends class_364> T method_37063(T child) {
        children.add(child);
        return child;
    }

    /** clearChildren */
    protected void method_37067() {
        children.clear();
        focused = null;
    }

    /** children */
    public List<? extends class_364> method_25396() {
        return children;
    }

    /** getFocused */
    public class_364 method_25399() {
        return focused;
    }

    /** setFocused */
    public void method_25395(class_364 element) {
        if (focused != null) {
            focused.method_25365(false);
        }
        focused = element;
        if (element != null) {
            element.method_25365(true);
        }
    }

    /** keyPressed */
    public boolean method_25404(class_11908 input) {
        if (input.comp_4795() == 256) { // Esc
            method_25419();
            return true;
        }
        return focused != null && focused.method_25404(input);
    }

    /** mouseClicked */
    public boolean method_25402(class_11909 click, boolean doubled) {
        for (class_364 child : children) {
            if (child.method_25402(click, doubled)) {
                method_25395(child);
                return true;
            }
        }
        return false;
    }

    /** render: draws the widgets */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_364 child : children) {
            if (child instanceof class_339 widget) {
                widget.method_25394(context, mouseX, mouseY, delta);
            }
        }
    }

    /** close: back to the game */
    public void method_25419() {
        field_22787.method_1507(null);
    }
}
