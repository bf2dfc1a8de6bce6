package net.minecraft;

import java.util.function.Consumer;

/**
 * Stand-in for Minecraft's TextFieldWidget: holds up to its maximum length of text, which the
 * player types at its end and Backspace shortens; it shows its placeholder while empty.
 */
public class class_342 extends class_339 {
    private String text = "";
    private int maxLength = 32;
    private class_2561 placeholder;
    private Consumer<String> changedListener;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        super("field", x, y, width, height, message);
    }

    /** setMaxLength */
    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
    }

    /** setPlaceholder */
    public void method_47404(class_2561 placeholder) {
        this.placeholder = placeholder;
    }

    /** setChangedListener */
    public void method_1863(Consumer<String> changedListener) {
        this.changedListener = changedListener;
    }

    /** getText */
    public String method_1882() {
        return text;
    }

    /** setText */
    public void method_1852(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
        if (changedListener != null) {
            changedListener.accept(this.text);
        }
    }

    /** write: types at the end */
    public void method_1867(String text) {
        method_1852(this.text + text);
    }

    @Override
    public boolean method_25404(class_11908 input) {
        if (input.comp_4795() == 259 && !text.isEmpty()) { // Backspace
            method_1852(text.substring(0, text.length() - 1));
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return super.toString() + (text.isEmpty() && placeholder != null ? " placeholder \"" + placeholder + "\"" : " text \"" + text + "\"");
    }
}
