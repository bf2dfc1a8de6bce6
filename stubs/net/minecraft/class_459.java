package net.minecraft;

/**
 * Stand-in for Minecraft's ControlsListWidget: the Key Binds screen's list of bindings.
 */
public class class_459 extends class_339 {
    public class_459(int width, int height, int y) {
        super("list", 0, y, width, height, class_2561.method_43473());
    }
}
