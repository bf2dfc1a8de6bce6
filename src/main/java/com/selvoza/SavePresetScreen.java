/*
 * A screen that asks for a preset name and an optional hotkey, then hands both to
 * PresetManager.captureCurrentBindings and switches back to the screen it was opened from.
 * Clicking the hotkey button sets listeningForHotkey, so the next key press or mouse click is
 * recorded as the hotkey instead of being handled normally. Escape cancels the capture. The Save
 * button is enabled only while the trimmed name is non-empty, and a change listener on the name
 * field keeps that state current.
 */
package com.selvoza;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_3675;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class SavePresetScreen extends class_437 {
    private final class_437 parent;
    private class_342 nameField;
    private class_4185 hotkeyButton;
    private class_4185 saveButton;
    /**
     * While true, the key and click handlers below consume the next input as the hotkey, so it
     * reaches no other widget.
     */
    private boolean listeningForHotkey = false;
    /**
     * Null means no hotkey, and Save then passes a null hotkey string.
     */
    private class_3675.class_306 assignedHotkey = null;

    public SavePresetScreen(class_437 parent) {
        super(class_2561.method_43471("selvoza.screen.save.title"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Widgets are laid out around the centre; at width 400, centerX is 200 and the name field
        // spans x 100 to 300.
        int centerX = this.field_22789 / 2;

        this.nameField = new class_342(this.field_22793, centerX - 100, 60, 200, 20, class_2561.method_43470("Preset Name"));
        this.nameField.method_1880(256);
        this.nameField.method_47404(class_2561.method_43470("Enter preset name..."));
        // The listener is registered before saveButton exists, which is why updateSaveButton
        // checks for null.
        this.nameField.method_1863(text -> updateSaveButton());
        this.method_37063(this.nameField);

        // Only arms the capture; the key or click that follows is taken in method_25404 or
        // method_25402.
        this.hotkeyButton = this.method_37063(class_4185.method_46430(class_2561.method_43470("None"), button -> {
            listeningForHotkey = true;
            hotkeyButton.method_25355(class_2561.method_43470("> Press a key <"));
        }).method_46434(centerX - 100, 110, 150, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Clear"), button -> {
            // Clearing also cancels a pending capture, so a later key press is not recorded.
            assignedHotkey = null;
            listeningForHotkey = false;
            hotkeyButton.method_25355(class_2561.method_43470("None"));
        }).method_46434(centerX + 55, 110, 45, 20).method_46431());

        this.saveButton = this.method_37063(class_4185.method_46430(class_2561.method_43470("Save"), button -> {
            // The name is trimmed, so "  abc " is saved as "abc"; the emptiness check guards the
            // save even though the button should already be disabled.
            String name = nameField.method_1882().trim();
            if (!name.isEmpty()) {
                // The hotkey is stored as the string from method_1441, or null when none is
                // assigned.
                String hotkey = assignedHotkey != null ? assignedHotkey.method_1441() : null;
                PresetManager.captureCurrentBindings(name, hotkey);
                this.field_22787.method_1507(parent);
            }
        }).method_46434(centerX - 102, this.field_22790 - 30, 100, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Cancel"), button -> {
            this.field_22787.method_1507(parent);
        }).method_46434(centerX + 2, this.field_22790 - 30, 100, 20).method_46431());

        // Runs after saveButton exists, so a screen opened with an empty name starts with Save
        // disabled.
        updateSaveButton();
    }

    private void updateSaveButton() {
        if (this.saveButton != null) {
            this.saveButton.field_22763 = !nameField.method_1882().trim().isEmpty();
        }
    }

    @Override
    public boolean method_25404(class_11908 input) {
        if (listeningForHotkey) {
            // Escape ends the capture without changing assignedHotkey and restores the old label,
            // so Escape itself can never be bound.
            if (input.comp_4795() == GLFW.GLFW_KEY_ESCAPE) {
                listeningForHotkey = false;
                hotkeyButton.method_25355(assignedHotkey != null ? class_2561.method_43470(assignedHotkey.method_27445().getString()) : class_2561.method_43470("None"));
                return true;
            }
            // Any other key becomes the hotkey; returning true stops it from reaching the name
            // field.
            assignedHotkey = class_3675.method_15985(input);
            listeningForHotkey = false;
            hotkeyButton.method_25355(class_2561.method_43470(assignedHotkey.method_27445().getString()));
            return true;
        }
        return super.method_25404(input);
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        if (listeningForHotkey) {
            // Every mouse click while listening is captured, even one over another button, and
            // that button is not pressed.
            assignedHotkey = class_3675.class_307.field_1672.method_1447(click.method_74245());
            listeningForHotkey = false;
            hotkeyButton.method_25355(class_2561.method_43470(assignedHotkey.method_27445().getString()));
            return true;
        }
        return super.method_25402(click, doubled);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        // The labels at y 48 and 98 sit just above the name field at 60 and the hotkey row at 110.
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 20, 0xFFFFFF);
        context.method_27534(this.field_22793, class_2561.method_43470("Name:"), this.field_22789 / 2, 48, 0xAAAAAA);
        context.method_27534(this.field_22793, class_2561.method_43470("Hotkey (optional):"), this.field_22789 / 2, 98, 0xAAAAAA);
    }

    @Override
    public void method_25419() {
        // Leaving this way returns to the parent without saving anything.
        this.field_22787.method_1507(parent);
    }
}
