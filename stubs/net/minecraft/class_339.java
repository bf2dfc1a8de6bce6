/*
 * Keeps no visibility, hover state or narration, which Minecraft's ClickableWidget has.
 */
package net.minecraft;

/**
 * Stand-in for Minecraft's ClickableWidget: a box with a message, which takes a left click
 * inside it while active. Drawing it writes a line that describes it.
 */
public abstract class class_339 implements class_364 {
    private final String kind;
    private int x;
    private int y;
    private final int width;
    private int height;
    private class_2561 message;
    private boolean focused;
    /** active */
    public boolean field_22763 = true;

    protected class_339(String kind, int x, int y, int width, int height, class_2561 message) {
        this.kind = kind;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    /** getX */
    public int method_46426() {
        return x;
    }

    /** getY */
    public int method_46427() {
        return y;
    }

    /** setX */
    public void method_46421(int x) {
        this.x = x;
    }

    /** setY */
    public void method_46419(int y) {
        this.y = y;
    }

    /** setPosition */
    public void method_48229(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /** getWidth */
    public int method_25368() {
        return width;
    }

    /** getHeight */
    public int method_25364() {
        return height;
    }

    /** setHeight */
    public void method_53533(int height) {
        this.height = height;
    }

    /** getMessage */
    public class_2561 method_25369() {
        return message;
    }

    /** setMessage */
    public void method_25355(class_2561 message) {
        this.message = message;
    }

    /** isMouseOver */
    public boolean method_25405(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        // Only reports whether a left click lands on the active widget; Minecraft's also plays the
        // click sound and calls onClick.
        return field_22763 && click.method_74245() == 0 && method_25405(click.comp_4798(), click.comp_4799());
    }

    @Override
    public boolean method_25404(class_11908 input) {
        return false;
    }

    @Override
    public void method_25365(boolean focused) {
        this.focused = focused;
    }

    @Override
    public boolean method_25370() {
        return focused;
    }

    /** render */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Writes a description line instead of drawing the widget.
        context.lines.add(toString());
    }

    @Override
    public String toString() {
        return kind + " \"" + message + "\" " + x + "," + y + " " + width + "x" + height
            + (field_22763 ? "" : " inactive") + (focused ? " focused" : "");
    }
}
