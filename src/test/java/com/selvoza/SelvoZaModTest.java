/*
 * Starts the whole game in a separate JVM for each test and drives it with console commands sent
 * on standard input. It then checks the printed screen dumps, action-bar messages and binding
 * lists, plus the preset JSON files left in the temporary game directory. play() runs a session,
 * preset() seeds files before the run, and titles() and count() pull facts out of the output.
 */
package com.selvoza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The mod as the stand-in loader starts it, played through the game's console, each test in a
 * game directory of its own.
 */
class SelvoZaModTest {
    @TempDir
    Path game;

    /** Runs the game on these console lines; returns what it printed to standard output and error. */
    private String play(String... lines) throws Exception {
        // The child JVM reuses this JVM's java binary and class path, so it loads the same mod and
        // stub game. Its working directory is the test's temporary folder, so relative paths such
        // as config/selvoza land there.
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
            "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.Launcher")
            .directory(game.toFile()).redirectErrorStream(true).start();
        try (OutputStream in = process.getOutputStream()) {
            in.write(String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
        }
        // All output is read before waitFor, so the child cannot stall on a full pipe. A non-zero
        // exit fails the test and reports that output.
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, process.waitFor(), out);
        return out;
    }

    private Path preset(String file, String json) throws IOException {
        Files.createDirectories(game.resolve("config/selvoza"));
        return Files.writeString(game.resolve("config/selvoza").resolve(file), json);
    }

    /** The titles of the screens that "show" printed, in order. */
    private static List<String> titles(String out) {
        // Multiline mode lets ^ and $ match at each line, so only the unindented screen headers
        // count and the indented widgets do not.
        return Pattern.compile("(?m)^screen \"(.*)\"$").matcher(out).results().map(m -> m.group(1)).toList();
    }

    private static long count(String out, String text) {
        // Quoting makes characters such as ▲ or { match literally.
        return Pattern.compile(Pattern.quote(text)).matcher(out).results().count();
    }

    @Test
    void startReadsEveryPresetAndSkipsABrokenFile() throws Exception {
        preset("alpha.json", "{\"name\": \"Alpha\"}");
        preset("b.json", "{ broken");
        String out = play("open keybinds", "click View Saved Keybinds", "show");
        // The broken file adds no row and its JsonSyntaxException is printed, yet Alpha still
        // loads.
        assertEquals(1, count(out, "  label "), out);
        assertTrue(out.contains("label \"Alpha\"") && out.contains("JsonSyntaxException"), out);
    }

    @Test
    void keyBindsScreenGetsARowOfTwoButtonsBelowItsOwnFooter() throws Exception {
        // The footer sits at y 189 and the new row 22 lower, at 211. Both rows have 150-wide
        // buttons with left edges at 58 and 218, which centres each pair on 213 of the 427-wide
        // screen.
        assertTrue(play("open keybinds", "show").contains("""
            screen "Key Binds"
              list "" 0,32 427x151
              button "Reset Keys" 58,189 150x20
              button "Done" 218,189 150x20
              button "Save Keybinds" 58,211 150x20
              button "View Saved Keybinds" 218,211 150x20
            """));
    }

    @Test
    void saveScreenNeedsANameAndListensForAHotkey() throws Exception {
        // Save Keybinds is clicked again after Escape and after Cancel, so each of them returns to
        // Key Binds. Both an empty name and a name of only spaces leave Save inactive. While None
        // listens, Escape keeps the Save screen open, and Save finally writes &cMine with hotkey
        // H.
        String out = play("open keybinds", "click Save Keybinds", "key escape", "click Save Keybinds", "click Cancel",
            "click Save Keybinds", "show", "click Preset Name", "type   ", "show", "type &cMine",
            "click None", "key escape", "show", "click None", "key h", "click Clear", "click None", "key h", "show",
            "click Save", "show");
        assertEquals(List.of("Save Keybinds", "Save Keybinds", "Save Keybinds", "Save Keybinds", "Key Binds"), titles(out));
        assertTrue(out.contains("placeholder \"Enter preset name...\""), out);
        assertEquals(2, count(out, "button \"Save\" 111,210 100x20 inactive"), out);
        assertTrue(out.contains("button \"None\" 113,110 150x20 focused") && out.contains("button \"H\""), out);
        assertTrue(Files.readString(game.resolve("config/selvoza/_cmine.json")).contains("\"hotkey\": \"key.keyboard.h\""));
    }

    @Test
    void listShowsSixPresetsAtATimeWithColoursAndHotkeys() throws Exception {
        for (int i = 1; i <= 7; i++) {
            preset("_ap" + i + ".json", "{\"name\": \"&aP" + i + "\", \"hotkey\": \"key.keyboard.g\"}");
        }
        // pages[0] is the output before the first screen, so pages[1] is the first list and
        // pages[2] is the list after scrolling.
        String out = play("open keybinds", "click View Saved Keybinds", "show", "click ▼", "click ▼", "show", "click Done", "show");
        assertEquals(List.of("Saved Keybinds", "Saved Keybinds", "Key Binds"), titles(out));
        String[] pages = out.split("screen ");
        // &a shows as {green}, and only six of the seven rows appear.
        assertEquals(6, count(pages[1], "label \"{green}P"), out);
        assertEquals(6, count(pages[1], "button \"G\""), out);
        assertTrue(pages[1].contains("button \"▲\"") && pages[1].contains("button \"▼\""), out);
        // The block from the first label to Rename is page one's rows, and after scrolling it must
        // not appear whole.
        assertFalse(pages[2].contains(pages[1].substring(pages[1].indexOf("  label"), pages[1].indexOf("  button \"Rename\""))), out);
    }

    @Test
    void loadSetsTheBindingsAndGoesBack() throws Exception {
        preset("p.json", "{\"name\": \"&cPvP\", \"bindings\": {\"key.jump\": \"key.keyboard.j\"}}");
        String out = play("open keybinds", "click View Saved Keybinds", "click Load", "show", "binds");
        // The message shows the parsed name, with &c turned into {red}.
        assertTrue(out.contains("[action bar] Loaded keybinds: {red}PvP"), out);
        assertEquals(List.of("Key Binds"), titles(out));
        assertTrue(out.contains("key.jump = key.keyboard.j"), out);
    }

    @Test
    void renameNeedsAName() throws Exception {
        preset("old.json", "{\"name\": \"Old\"}");
        // The field opens focused and holding Old. Three backspaces empty it, and Enter then
        // leaves the screen open with Confirm inactive. Typing New and pressing Enter renames the
        // preset and returns to the list.
        String out = play("open keybinds", "click View Saved Keybinds", "click Rename", "key escape", "click Rename", "click Cancel",
            "click Rename", "show", "key backspace", "key backspace", "key backspace", "key enter", "show",
            "type New", "key enter", "show");
        assertEquals(List.of("Rename Preset", "Rename Preset", "Saved Keybinds"), titles(out));
        assertTrue(out.contains("field \"Name\" 113,110 200x20 focused text \"Old\""), out);
        assertTrue(out.contains("button \"Confirm\" 111,140 100x20 inactive") && out.contains("label \"New\""), out);
    }

    @Test
    void deleteKeepsTheScrollWithinReach() throws Exception {
        for (int i = 1; i <= 7; i++) {
            preset("p" + i + ".json", "{\"name\": \"P" + i + "\"}");
        }
        // One scroll and one delete leave six presets on a single page, so ▼ disappears. Six more
        // deletes empty the list.
        String out = play("open keybinds", "click View Saved Keybinds", "click ▼", "click Del", "show",
            "click Del", "click Del", "click Del", "click Del", "click Del", "click Del", "show");
        String[] pages = out.split("screen ");
        assertEquals(6, count(pages[1], "  label "), out);
        assertFalse(pages[1].contains("▼"), out);
        assertTrue(pages[2].contains("No saved presets."), out);
    }

    @Test
    void listSetsAHotkeyFromTheNextKeyOrButton() throws Exception {
        preset("p.json", "{\"name\": \"P\"}");
        // The No Key button shows > ... < while it listens. Escape, or a click on the button
        // itself, leaves it at No Key. The click on Done becomes the Right Button hotkey without
        // leaving the screen, and a later key press gives G.
        String out = play("open keybinds", "click View Saved Keybinds", "click No Key", "show", "key escape", "show",
            "click No Key", "click > ... <", "show", "click No Key", "click Done 1", "show", "click Right Button", "key g", "show");
        assertEquals(List.of("Saved Keybinds", "Saved Keybinds", "Saved Keybinds", "Saved Keybinds", "Saved Keybinds"), titles(out));
        String[] pages = out.split("screen ");
        assertTrue(pages[1].contains("button \"> ... <\""), out);
        assertTrue(pages[2].contains("button \"No Key\"") && pages[3].contains("button \"No Key\""), out);
        assertTrue(pages[4].contains("button \"Right Button\"") && pages[5].contains("button \"G\""), out);
    }

    @Test
    void hotkeyLoadsItsPresetInTheWorldOncePerPress() throws Exception {
        preset("p.json", "{\"name\": \"P\", \"hotkey\": \"key.keyboard.h\", \"bindings\": {\"key.jump\": \"key.keyboard.j\"}}");
        // Escape leaves the key binds screen before the ticks. Two loads are expected, one for
        // each press of H, even though the first press is held across two ticks.
        String out = play("open keybinds", "hold h", "key escape", "tick", "tick", "release h", "hold h", "binds");
        assertEquals(2, count(out, "[action bar] Loaded keybinds: P"), out);
        assertTrue(out.contains("key.jump = key.keyboard.j"), out);
    }
}
