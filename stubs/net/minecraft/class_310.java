package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

/**
 * Stand-in for Minecraft's MinecraftClient: a player in a world, the options, the window,
 * and the open screen, which is 427 by 240 (an 854 by 480 window at GUI scale 2).
 */
public class class_310 {
    private static class_310 instance;
    /** options */
    public final class_315 field_1690 = new class_315();
    /** player */
    public final class_746 field_1724 = new class_746();
    /** currentScreen */
    public class_437 field_1755;
    private final class_1041 window = new class_1041();

    public class_310() {
        instance = this;
    }

    /** getInstance */
    public static class_310 method_1551() {
        return instance;
    }

    /** getWindow */
    public class_1041 method_22683() {
        return window;
    }

    /** setScreen: null goes back to the game */
    public void method_1507(class_437 screen) {
        this.field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, 427, 240);
        }
    }

    /** tick */
    public void method_1574() {
        ClientTickEvents.END_CLIENT_TICK.handlers().forEach(handler -> handler.onEndTick(this));
    }
}
