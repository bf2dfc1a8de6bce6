/*
 * A popup for renaming one preset, with a text field that starts out holding the current name.
 * Confirm is enabled only while the trimmed text is non-empty. Confirm or Enter renames the preset
 * through PresetManager.renamePreset and then returns to the parent screen. Cancel or closing
 * returns without changes.
 */
package com.selvoza;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11908;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import org.lwjgl.glfw.GLFW;

/**
 * Modal popup screen for renaming a keybind preset.
 * Displays a text field pre-filled with the current name
 * and Confirm/Cancel buttons.
 */
@Environment(EnvType.CLIENT)
public class RenamePopupScreen extends class_437 {

    private final class_437 parent;
    private final KeybindPreset preset;
    private class_342 nameField;
    private class_4185 confirmButton;

    /**
     * Creates a new rename popup screen.
     * @param parent The parent screen to return to after rename
     * @param preset The preset to rename
     */
    public RenamePopupScreen(class_437 parent, KeybindPreset preset) {
        super(class_2561.method_43470("Rename Preset"));
        this.parent = parent;
        this.preset = preset;
    }

    @Override
    protected void method_25426() {
        int centerX = this.field_22789 / 2;
        int centerY = this.field_22790 / 2;


        nameField = new class_342(this.field_22793,
                centerX - 100, centerY - 10, 200, 20, class_2561.method_43470("Name"));
        nameField.method_1880(256);
        nameField.method_1852(preset.name);
        // Each edit re-evaluates whether Confirm is enabled. The field is filled before this
        // listener is attached.
        nameField.method_1863(s -> updateConfirmButton());
        nameField.field_22763 = true;
        this.method_37063(nameField);


        confirmButton = this.method_37063(class_4185.method_46430(class_2561.method_43470("Confirm"), b -> applyRename())
                .method_46434(centerX - 102, centerY + 20, 100, 20).method_46431());


        this.method_37063(class_4185.method_46430(class_2561.method_43470("Cancel"), b -> {
            this.field_22787.method_1507(parent);
        }).method_46434(centerX + 2, centerY + 20, 100, 20).method_46431());

        this.method_25395(nameField);
        // The button is created after the field is filled, so its starting state has to be set
        // explicitly here.
        updateConfirmButton();
    }

    private void applyRename() {
        // Surrounding spaces are removed, so "  Mining  " is saved as "Mining". A blank result
        // leaves the preset unchanged but still closes the popup.
        String newName = nameField.method_1882().trim();
        if (!newName.isEmpty()) {
            PresetManager.renamePreset(preset, newName);
        }
        this.field_22787.method_1507(parent);
    }

    private void updateConfirmButton() {
        // The guard covers any listener call made before the button exists.
        if (confirmButton != null) {
            confirmButton.field_22763 = !nameField.method_1882().trim().isEmpty();
        }
    }

    @Override
    public boolean method_25404(class_11908 input) {
        // Enter is consumed whenever the field has focus, even if Confirm is disabled, in which
        // case it does nothing.
        if (nameField != null && nameField.method_25370()) {
            // Enter confirms the rename
            if (input.comp_4795() == GLFW.GLFW_KEY_ENTER) {
                if (confirmButton != null && confirmButton.field_22763) applyRename();
                return true;
            }
        }
        return super.method_25404(input);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        int centerX = this.field_22789 / 2;
        int centerY = this.field_22790 / 2;


        // The backdrop and box are drawn before super, so the field and buttons appear on top of
        // them.
        context.method_25294(0, 0, this.field_22789, this.field_22790, 0x88000000);


        int boxX = centerX - 120;
        int boxY = centerY - 45;
        int boxW = 240;
        int boxH = 100;
        context.method_25294(boxX - 2, boxY - 2, boxX + boxW + 2, boxY + boxH + 2, 0xAA555555);
        context.method_25294(boxX, boxY, boxX + boxW, boxY + boxH, 0xCC1A1A2E);


        context.method_27534(this.field_22793, this.field_22785, centerX, centerY - 36, 0xFFFFFF);

        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public void method_25419() {
        // Closing without confirming leaves the name unchanged.
        this.field_22787.method_1507(parent);
    }
}
