package com.selvoza;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

/**
 * Manager for saving, loading, and applying keybinding presets.
 * Handles all preset operations and storage to/from the file system.
 */
@Environment(EnvType.CLIENT)
public class PresetManager {
    /** JSON serialization instance */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /** Directory path for storing preset files */
    private static final Path CONFIG_DIR = Path.of("config", "selvoza");
    /** Loaded presets in memory */
    private static List<KeybindPreset> presets = new ArrayList<>();

    /**
     * Gets the list of all currently loaded presets.
     * @return List of loaded presets
     */
    public static List<KeybindPreset> getPresets() {
        // Returns the live list, not a copy. Screens and the tick handler see every change, and
        // callers that modify it change the manager's state.
        return presets;
    }

    /**
     * Loads all presets from the config directory.
     * Scans for JSON files and deserializes them into preset objects.
     */
    public static void loadAll() {
        // Cleared before the directory check, so a missing directory leaves an empty list.
        presets.clear();
        if (!Files.exists(CONFIG_DIR)) {
            return;
        }
        try (DirectoryStream<Path> stream = Files.newDirectoryStream(CONFIG_DIR, "*.json")) {
            for (Path file : stream) {
                // A file that fails to read or parse is skipped; the rest still load.
                try {
                    String json = Files.readString(file);
                    KeybindPreset preset = GSON.fromJson(json, KeybindPreset.class);
                    // Files that parse to null or lack a name are ignored.
                    if (preset != null && preset.name != null) {
                        preset.file = file;
                        presets.add(preset);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves a preset to disk as a JSON file.
     * A preset keeps the file it was loaded from or first saved to; a new file name is derived
     * from the sanitized preset name, numbered so that no other preset's file is overwritten.
     * @param preset The preset to save
     */
    public static void savePreset(KeybindPreset preset) {
        try {
            String filename = sanitizeFilename(preset.name) + ".json";
            // A preset that already has a file keeps writing to it, whatever its current name.
            Path filePath = preset.file != null ? preset.file : CONFIG_DIR.resolve(filename);
            // Numbering runs only for presets without a file. If "my_keys.json" exists, the next
            // name tried is "2_my_keys.json", then "3_my_keys.json".
            for (int i = 2; preset.file == null && Files.exists(filePath); i++) {
                filePath = CONFIG_DIR.resolve(i + "_" + filename);
            }
            // Set before writing, so after a failed write the preset still points at this path.
            preset.file = filePath;
            // The directory may not exist before the first save.
            Files.createDirectories(CONFIG_DIR);
            Files.writeString(filePath, GSON.toJson(preset));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes a preset file and removes it from memory.
     * @param preset The preset to delete
     */
    public static void deletePreset(KeybindPreset preset) {
        try {
            Files.deleteIfExists(preset.file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Removed from memory even if deleting the file failed; such a file comes back on the next
        // loadAll.
        presets.remove(preset);
    }

    /**
     * Renames a preset and updates its file.
     * @param preset The preset to rename
     * @param newName The new name for the preset
     */
    public static void renamePreset(KeybindPreset preset, String newName) {
        try {
            // The old file goes first and file is cleared, so savePreset derives a fresh file name
            // from newName.
            Files.deleteIfExists(preset.file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        preset.file = null;
        preset.name = newName;
        savePreset(preset);
    }

    /**
     * Updates a preset's hotkey and saves it.
     * @param preset The preset to update
     * @param hotkey The new hotkey string
     */
    public static void updatePresetHotkey(KeybindPreset preset, String hotkey) {
        preset.hotkey = hotkey;
        savePreset(preset);
    }

    /**
     * Captures the current keybinding configuration and creates a new preset.
     * @param name The name for the new preset
     * @param hotkey The hotkey for the new preset
     * @return The newly created preset
     */
    public static KeybindPreset captureCurrentBindings(String name, String hotkey) {
        KeybindPreset preset = new KeybindPreset(name, hotkey);
        class_310 client = class_310.method_1551();
        // Records every keybinding, mapping its translation key to its bound key name.
        for (class_304 key : client.field_1690.field_1839) {
            preset.bindings.put(key.method_1431(), key.method_1428());
        }
        // Added to memory before saving, so the preset stays listed even if the write fails.
        presets.add(preset);
        savePreset(preset);
        return preset;
    }

    /**
     * Applies a preset's keybinding configuration to the current game settings.
     * @param preset The preset to apply
     */
    public static void applyPreset(KeybindPreset preset) {
        class_310 client = class_310.method_1551();
        for (class_304 key : client.field_1690.field_1839) {
            String boundKeyStr = preset.bindings.get(key.method_1431());
            // Keybindings missing from the preset keep their current key.
            if (boundKeyStr != null) {
                key.method_1422(class_3675.method_15981(boundKeyStr));
            }
        }
        class_304.method_1426();
        client.field_1690.method_1640();
    }

    /**
     * Converts a preset name to a safe filename by lowercasing and replacing invalid chars.
     */
    private static String sanitizeFilename(String name) {
        // Different names can map to the same file name: "A B" and "a_b" both give "a_b", which is
        // why savePreset numbers new files. Letters outside a-z after lowercasing also become "_".
        return name.toLowerCase().replaceAll("[^a-z0-9_\\-]", "_");
    }
}
