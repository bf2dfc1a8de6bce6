package com.selvoza;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Represents a keybind preset with a name, hotkey, and key-value bindings.
 * Each preset can store a mapping of keybinding translation keys to their assigned key names.
 */
@Environment(EnvType.CLIENT)
public class KeybindPreset {
    /** The display name of the preset */
    public String name;
    /** The hotkey string identifier for triggering the preset */
    public String hotkey; 
    /** Map of keybind translation keys to their assigned key names */
    public Map<String, String> bindings = new HashMap<>();
    /** The file this preset is stored in, once loaded or saved; not written to it */
    transient Path file;

    /** Default constructor for deserialization. */
    public KeybindPreset() {}

    /**
     * Creates a new preset with the specified name and hotkey.
     * @param name The display name of the preset
     * @param hotkey The hotkey identifier string
     */
    public KeybindPreset(String name, String hotkey) {
        // bindings starts empty here; captureCurrentBindings fills it. loadAll drops any loaded
        // preset whose name is null.
        this.name = name;
        this.hotkey = hotkey;
    }
}
