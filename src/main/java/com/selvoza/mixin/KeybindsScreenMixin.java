/*
 * Adds two buttons to the keybinds screen it mixes into: one opens SavePresetScreen and one opens
 * PresetListScreen, each with this screen as the parent. After each layout pass it shortens the
 * key list by 24 px and lifts the existing bottom widgets by the same amount, which frees a row at
 * the bottom for the two new buttons.
 */
package com.selvoza.mixin;

import com.selvoza.PresetListScreen;
import com.selvoza.SavePresetScreen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_339;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_459;
import net.minecraft.class_6599;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_6599.class)
public abstract class KeybindsScreenMixin extends class_437 {

    @Shadow
    private class_459 field_34801;

    @Unique
    private class_4185 selvoza$saveButton;

    @Unique
    private class_4185 selvoza$viewButton;

    protected KeybindsScreenMixin(class_2561 title) {
        super(title);
    }

    /**
     * The buttons are created at 0,0 because selvoza$repositionButtons places them.
     */
    @Inject(method = "initFooter", at = @At("TAIL"))
    private void selvoza$addButtons(CallbackInfo ci) {
        this.selvoza$saveButton = this.method_37063(
            class_4185.method_46430(class_2561.method_43470("Save Keybinds"), button -> {
                // Passing this as the parent makes Save and Cancel return to this keybinds screen.
                this.field_22787.method_1507(new SavePresetScreen(this));
            }).method_46434(0, 0, 150, 20).method_46431()
        );

        this.selvoza$viewButton = this.method_37063(
            class_4185.method_46430(class_2561.method_43470("View Saved Keybinds"), button -> {
                this.field_22787.method_1507(new PresetListScreen(this));
            }).method_46434(0, 0, 150, 20).method_46431()
        );
    }

    @Inject(method = "refreshWidgetPositions", at = @At("TAIL"))
    private void selvoza$repositionButtons(CallbackInfo ci) {
        // Shrink the key list and move the footer widgets up to make room for the extra row
        if (this.field_34801 != null) {
            // Twenty-four pixels is one 20 px button row plus a 4 px gap, the same amount the
            // footer widgets are lifted.
            this.field_34801.method_53533(this.field_34801.method_25364() - 24);
        }

        for (class_364 child : this.method_25396()) {
            if (child instanceof class_339 widget) {
                if (widget != this.selvoza$saveButton
                    && widget != this.selvoza$viewButton
                    && widget != this.field_34801) {
                    // Only widgets within 35 px of the bottom count as footer; at height 240 the
                    // threshold is 205, so a widget at y 211 moves to 187.
                    if (widget.method_46427() >= this.field_22790 - 35) {
                        widget.method_46419(widget.method_46427() - 24);
                    }
                }
            }
        }

        if (this.selvoza$saveButton != null) {
            // Both buttons are 150 wide, at centre-155 and centre+5, leaving a centred 10 px gap;
            // at height 240 they sit at y 211.
            this.selvoza$saveButton.method_46421(this.field_22789 / 2 - 155);
            this.selvoza$saveButton.method_46419(this.field_22790 - 29);
        }
        if (this.selvoza$viewButton != null) {
            this.selvoza$viewButton.method_46421(this.field_22789 / 2 + 5);
            this.selvoza$viewButton.method_46419(this.field_22790 - 29);
        }
    }
}
