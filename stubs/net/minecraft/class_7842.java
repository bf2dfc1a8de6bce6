package net.minecraft;

/**
 * Stand-in for Minecraft's TextWidget: a label, which takes no clicks.
 */
public class class_7842 extends class_339 {
    public class_7842(int width, int height, class_2561 message, class_327 textRenderer) {
        super("label", 0, 0, width, height, message);
        this.field_22763 = false;
    }
}
