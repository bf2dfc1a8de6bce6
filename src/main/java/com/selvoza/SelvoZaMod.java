/*
 * Loads the saved presets once at client start, then checks every preset's hotkey at the end of
 * each client tick while a player exists and no screen is open. A preset is applied, with a
 * message to the player, only on the tick its key goes from up to down. pressedHotkeys remembers
 * which hotkey strings are still held, so holding a key doesn't reapply the preset.
 */
package com.selvoza;

import java.util.HashSet;
import java.util.Set;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1041;
import net.minecraft.class_2561;
import net.minecraft.class_3675;

/**
 * Client-side keybind presets mod for Minecraft Fabric.
 * Allows players to save and load sets of keybinding configurations.
 */
@Environment(EnvType.CLIENT)
public class SelvoZaMod implements ClientModInitializer {
    /**
     * Keyed by the hotkey string, not by preset. If two presets share a hotkey, only the first in
     * list order is applied, because the second finds the string already present.
     */
    private final Set<String> pressedHotkeys = new HashSet<>();

    @Override
    public void onInitializeClient() {
        PresetManager.loadAll();
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // With a screen open, keys are not polled, so typing in a menu can't trigger presets.
            if (client.field_1724 == null || client.field_1755 != null) {
                return;
            }

            class_1041 window = client.method_22683();

            for (KeybindPreset preset : PresetManager.getPresets()) {
                if (preset.hotkey != null && !preset.hotkey.isEmpty()) {
                    try {
                        class_3675.class_306 key = class_3675.method_15981(preset.hotkey);
                        boolean isPressed = class_3675.method_15987(window, key.method_1444());

                        if (isPressed && !pressedHotkeys.contains(preset.hotkey)) {
                            pressedHotkeys.add(preset.hotkey);
                            PresetManager.applyPreset(preset);
                            client.field_1724.method_7353(
                                class_2561.method_43470("Loaded keybinds: ").method_10852(ColorGradient.parseFormattedText(preset.name)),
                                true
                            );
                        } else if (!isPressed) {
                            pressedHotkeys.remove(preset.hotkey);
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        });
    }
}
