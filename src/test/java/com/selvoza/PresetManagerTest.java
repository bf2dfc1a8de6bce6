/*
 * Runs PresetManager on disk against the stub client. Before each test the preset folder is
 * emptied, options.txt is removed, the store is reloaded and a fresh client is built, so every
 * test starts with default bindings and no presets. The checks cover both getPresets and the JSON
 * files under config/selvoza.
 */
package com.selvoza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The preset store, in the game directory target/game, emptied before each test.
 */
class PresetManagerTest {
    private static final Path DIR = Path.of("config", "selvoza");
    private class_310 client;

    @BeforeEach
    void emptyGameDirectory() throws IOException {
        // The folder is created first because Files.list throws when it does not exist yet.
        Files.createDirectories(DIR);
        try (Stream<Path> files = Files.list(DIR)) {
            // toList collects every path before any is deleted, and the try block closes the
            // directory stream.
            for (Path file : files.toList()) {
                Files.delete(file);
            }
        }
        Files.deleteIfExists(Path.of("options.txt"));
        // Reloading from the empty folder drops any presets the previous test left in the store.
        PresetManager.loadAll();
        client = new class_310();
    }

    private class_304 binding(String id) {
        // orElseThrow fails the test when no binding has that id.
        return Arrays.stream(client.field_1690.field_1839).filter(b -> b.method_1431().equals(id)).findFirst().orElseThrow();
    }

    @Test
    void captureWritesEveryCurrentBinding() throws IOException {
        // Jump is moved off its default, so the file has to hold the current keys rather than the
        // defaults.
        binding("key.jump").method_1422(class_3675.method_15981("key.keyboard.j"));
        KeybindPreset preset = PresetManager.captureCurrentBindings("My &cSet!", "key.keyboard.h");
        // The file name is the lowercased preset name with the space, the & and the ! each turned
        // into an underscore, so "My &cSet!" gives my__cset_.
        String json = Files.readString(DIR.resolve("my__cset_.json"));
        assertTrue(json.contains("\"key.jump\": \"key.keyboard.j\"") && json.contains("\"hotkey\": \"key.keyboard.h\""), json);
        // Every binding is stored, whether it was changed or not.
        assertEquals(client.field_1690.field_1839.length, preset.bindings.size());
        assertEquals(List.of(preset), PresetManager.getPresets());
    }

    @Test
    void loadAllSkipsNamelessPresets() throws IOException {
        Files.writeString(DIR.resolve("good.json"), "{\"name\": \"Good\", \"hotkey\": \"key.keyboard.g\"}");
        // This file has no name, so loadAll leaves it out; good.json has no bindings but still
        // loads.
        Files.writeString(DIR.resolve("nameless.json"), "{}");
        PresetManager.loadAll();
        assertEquals(1, PresetManager.getPresets().size());
        assertEquals("key.keyboard.g", PresetManager.getPresets().get(0).hotkey);
    }

    @Test
    void renameMovesTheFile() throws IOException {
        KeybindPreset preset = PresetManager.captureCurrentBindings("Old", null);
        PresetManager.renamePreset(preset, "New Name");
        assertFalse(Files.exists(DIR.resolve("old.json")));
        assertTrue(Files.readString(DIR.resolve("new_name.json")).contains("\"name\": \"New Name\""));
    }

    @Test
    void deleteRemovesTheFileAndTheEntry() {
        KeybindPreset preset = PresetManager.captureCurrentBindings("Gone", null);
        PresetManager.deletePreset(preset);
        assertFalse(Files.exists(DIR.resolve("gone.json")));
        assertTrue(PresetManager.getPresets().isEmpty());
    }

    @Test
    void presetsWhoseNamesSanitiseAlikeKeepTheirOwnFiles() {
        KeybindPreset first = PresetManager.captureCurrentBindings("PvP", null);
        // PvP and pvp lowercase to the same name. The rename and the delete below must each touch
        // only their own preset's file, or the reload would drop PVP or bring back pvp.
        KeybindPreset second = PresetManager.captureCurrentBindings("pvp", null);
        PresetManager.renamePreset(first, "PVP");
        PresetManager.deletePreset(second);
        PresetManager.loadAll();
        assertEquals(List.of("PVP"), PresetManager.getPresets().stream().map(p -> p.name).toList());
    }

    @Test
    void hotkeyChangeIsSaved() {
        PresetManager.updatePresetHotkey(PresetManager.captureCurrentBindings("P", null), "key.mouse.right");
        // Reloading shows the new hotkey reached the file and not just the object.
        PresetManager.loadAll();
        assertEquals("key.mouse.right", PresetManager.getPresets().get(0).hotkey);
    }

    @Test
    void applySetsTheBindingsItHoldsAndSavesTheOptions() throws IOException {
        KeybindPreset preset = new KeybindPreset("P", null);
        preset.bindings.put("key.jump", "key.keyboard.j");
        PresetManager.applyPreset(preset);
        assertEquals("key.keyboard.j", binding("key.jump").method_1428());
        // Bindings that the preset does not name keep their defaults.
        assertEquals("key.keyboard.w", binding("key.forward").method_1428());
        // applyPreset also saves options.txt, which stores each binding as key_ plus its id, a
        // colon and its key.
        assertTrue(Files.readString(Path.of("options.txt")).contains("key_key.jump:key.keyboard.j"));
    }
}
