/*
 * Lists the presets held by PresetManager, six rows at a time, each with a name label and Rename,
 * hotkey, Load and Del buttons. Every change of scroll position, listening row or list contents
 * discards all widgets and lays them out again through rebuildWidgets. That method reads the
 * shared preset list live each time. Clicking a hotkey button puts that row into listening mode.
 * The next key press, or the next mouse click other than a left click on that same button, is
 * saved as the preset's hotkey through updatePresetHotkey, while Escape cancels. Load applies the
 * preset and returns to the parent screen.
 */
package com.selvoza;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7842;
import org.lwjgl.glfw.GLFW;

/**
 * Screen displaying a scrollable list of saved keybind presets.
 * Allows managing presets: load, rename, delete, and set hotkeys.
 */
@Environment(EnvType.CLIENT)
public class PresetListScreen extends class_437 {

    /**
     * Returned to by Done, Load and closing the screen.
     */
    private final class_437 parent;

    /**
     * Index of the first visible preset. The arrow buttons keep it between 0 and size minus
     * VISIBLE_ENTRIES.
     */
    private int scrollOffset = 0;

    /**
     * Vertical spacing between row tops. The rows are 20 high, leaving an 8-pixel gap.
     */
    private static final int ENTRY_HEIGHT = 28;

    private static final int VISIBLE_ENTRIES = 6;

    /**
     * Absolute index into the preset list of the row awaiting a hotkey, or -1 when none is.
     */
    private int listeningIndex = -1;

    /**
     * The listening row's hotkey button from the latest rebuild, used to let a click on it cancel
     * instead of being captured.
     */
    private class_4185 listeningButton;

    /**
     * Creates a new preset list screen.
     * @param parent The parent screen to return to when this screen is closed
     */
    public PresetListScreen(class_437 parent) {
        super(class_2561.method_43471("selvoza.screen.list.title"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Initial layout goes through the same rebuild used after every state change.
        rebuildWidgets();
    }

    private void rebuildWidgets() {
        // Clears the previous widgets first, so repeated rebuilds don't stack duplicate buttons.
        this.method_37067();

        List<KeybindPreset> presets = PresetManager.getPresets();
        int listTop = 40;
        int centerX = this.field_22789 / 2;


        // Columns are offsets from the screen centre. A row spans centerX - 150 to centerX + 180,
        // and the arrows sit at + 190.
        int nameX = centerX - 150;
        int nameWidth = 115;
        int renameX = centerX - 30;
        int hotkeyX = centerX + 35;
        int loadX = centerX + 105;
        int delX = centerX + 150;

        // Arrows appear only with more than six presets. With 9 presets the offset can run from 0
        // to 3.
        if (presets.size() > VISIBLE_ENTRIES) {
            this.method_37063(class_4185.method_46430(class_2561.method_43470("▲"), b -> {
                if (scrollOffset > 0) { scrollOffset--; rebuildWidgets(); }
            }).method_46434(centerX + 190, listTop, 20, 20).method_46431());

            this.method_37063(class_4185.method_46430(class_2561.method_43470("▼"), b -> {
                if (scrollOffset < presets.size() - VISIBLE_ENTRIES) { scrollOffset++; rebuildWidgets(); }
            }).method_46434(centerX + 190, listTop + 140, 20, 20).method_46431());
        }

        // Clamps the page to the list end. With offset 3 and 9 presets, rows 3 to 8 are shown.
        int end = Math.min(scrollOffset + VISIBLE_ENTRIES, presets.size());
        for (int i = scrollOffset; i < end; i++) {
            final int index = i;
            KeybindPreset preset = presets.get(i);
            // The y position comes from the row's place on the page, not its list index, so the
            // first visible row is always at listTop.
            int y = listTop + (i - scrollOffset) * ENTRY_HEIGHT;


            class_2561 displayName;
            // Names with '&' are parsed for codes; others are shown as plain text.
            if (ColorGradient.hasFormattingCodes(preset.name)) {
                displayName = ColorGradient.parseFormattedText(preset.name);
            } else {
                displayName = class_2561.method_43470(preset.name);
            }
            // The label width is the rendered width of the name, so the label fits it exactly.
            int textW = this.field_22793.method_27525(displayName);
            class_7842 nameLabel = new class_7842(
                textW, 20, displayName, this.field_22793);
            nameLabel.method_48229(nameX, y);
            this.method_37063(nameLabel);


            this.method_37063(class_4185.method_46430(class_2561.method_43470("Rename"), b -> {
                // The popup gets this screen as its parent. Returning to it lays the list out
                // again, which shows the new name.
                this.field_22787.method_1507(new RenamePopupScreen(this, preset));
            }).method_46434(renameX, y, 55, 20).method_46431());


            String hotkeyText;
            // The label shows a placeholder while listening, otherwise the key's name. If
            // resolving the stored string throws, the raw string is shown, and "No Key" appears
            // when no hotkey is set.
            if (listeningIndex == i) {
                hotkeyText = "> ... <";
            } else if (preset.hotkey != null && !preset.hotkey.isEmpty()) {
                try {
                    hotkeyText = class_3675.method_15981(preset.hotkey).method_27445().getString();
                } catch (Exception e) {
                    hotkeyText = preset.hotkey;
                }
            } else {
                hotkeyText = "No Key";
            }
            class_4185 hotkeyButton = this.method_37063(class_4185.method_46430(class_2561.method_43470(hotkeyText), b -> {
                // Clicking the listening row's button cancels. Clicking another row's button moves
                // listening to that row.
                if (listeningIndex == index) {
                    listeningIndex = -1;
                    rebuildWidgets();
                } else {
                    listeningIndex = index;
                    rebuildWidgets();
                }
            }).method_46434(hotkeyX, y, 65, 20).method_46431());
            if (listeningIndex == i) listeningButton = hotkeyButton;


            this.method_37063(class_4185.method_46430(class_2561.method_43470("Load"), b -> {
                // The message is shown only when a player exists, because the list can be opened
                // without one.
                PresetManager.applyPreset(preset);
                if (this.field_22787.field_1724 != null) {
                    this.field_22787.field_1724.method_7353(class_2561.method_43470("Loaded keybinds: ").method_10852(ColorGradient.parseFormattedText(preset.name)), true);
                }
                this.field_22787.method_1507(parent);
            }).method_46434(loadX, y, 40, 20).method_46431());


            this.method_37063(class_4185.method_46430(class_2561.method_43470("Del"), b -> {
                // deletePreset removes the entry from the same list that presets refers to, so the
                // size read next already excludes it. For example, 7 presets at offset 1 become 6,
                // giving maxOffset 0, and the offset drops to 0.
                PresetManager.deletePreset(preset);
                // Keep the scroll position within the range the scroll buttons can reach
                int maxOffset = Math.max(0, presets.size() - VISIBLE_ENTRIES);
                if (scrollOffset > maxOffset) {
                    scrollOffset = maxOffset;
                }
                rebuildWidgets();
            }).method_46434(delX, y, 30, 20).method_46431());
        }


        this.method_37063(class_4185.method_46430(class_2561.method_43470("Done"), b -> {
            this.field_22787.method_1507(parent);
        }).method_46434(centerX - 50, this.field_22790 - 30, 100, 20).method_46431());
    }

    @Override
    public boolean method_25404(class_11908 input) {

        // The index check guards against the list having shrunk since listening began; otherwise
        // the key goes to normal handling.
        if (listeningIndex >= 0) {
            List<KeybindPreset> presets = PresetManager.getPresets();
            if (listeningIndex < presets.size()) {
                // Escape cancels rather than being recorded, so it can't become a hotkey from the
                // keyboard and doesn't close the screen while listening.
                if (input.comp_4795() == GLFW.GLFW_KEY_ESCAPE) {
                    listeningIndex = -1;
                    rebuildWidgets();
                    return true;
                }
                // The key is stored in its string form, which the hotkey label and the tick
                // handler turn back into a key.
                class_3675.class_306 key = class_3675.method_15985(input);
                PresetManager.updatePresetHotkey(presets.get(listeningIndex), key.method_1441());
                listeningIndex = -1;
                rebuildWidgets();
                return true;
            }
        }
        return super.method_25404(input);
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {

        // A second left click on the listening hotkey button reaches the button, which cancels
        if (listeningIndex >= 0 && !(click.method_74245() == GLFW.GLFW_MOUSE_BUTTON_LEFT && listeningButton.method_25405(click.comp_4798(), click.comp_4799()))) {
            List<KeybindPreset> presets = PresetManager.getPresets();
            if (listeningIndex < presets.size()) {
                // Any other mouse button, or a left click anywhere but the listening button,
                // becomes the hotkey as a mouse key. The click never reaches the widgets
                // underneath.
                class_3675.class_306 key = class_3675.class_307.field_1672.method_1447(click.method_74245());
                PresetManager.updatePresetHotkey(presets.get(listeningIndex), key.method_1441());
                listeningIndex = -1;
                rebuildWidgets();
                return true;
            }
        }
        return super.method_25402(click, doubled);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Widgets are drawn first, then the title and the empty-list notice on top.
        super.method_25394(context, mouseX, mouseY, delta);


        context.method_27534(this.field_22793, this.field_22785,
                this.field_22789 / 2, 15, 0xFFFFFF);


        List<KeybindPreset> presets = PresetManager.getPresets();
        // The notice appears only when no presets are loaded. The Done button is still present.
        if (presets.isEmpty()) {
            context.method_27534(this.field_22793,
                    class_2561.method_43470("No saved presets."),
                    this.field_22789 / 2, this.field_22790 / 2,
                    0x888888);
        }
    }

    @Override
    public void method_25419() {
        // Closing, such as with Escape while not listening, goes back to the parent screen.
        this.field_22787.method_1507(parent);
    }
}
