package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft's MutableText. Its toString shows each piece after the style it
 * takes, as {red bold}text, where the style changes.
 */
public class class_5250 implements class_2561 {
    private final String content;
    private class_2583 style = class_2583.field_24360;
    private final List<class_5250> siblings = new ArrayList<>();

    class_5250(String content) {
        this.content = content;
    }

    /** append */
    public class_5250 method_10852(class_2561 text) {
        siblings.add((class_5250) text);
        return this;
    }

    /** setStyle */
    public class_5250 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(content);
        siblings.forEach(sibling -> out.append(sibling.getString()));
        return out.toString();
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        write(out, new class_2583[] {class_2583.field_24360});
        return out.toString();
    }

    private void write(StringBuilder out, class_2583[] current) {
        if (!content.isEmpty() && !style.equals(current[0])) {
            out.append('{').append(style).append('}');
            current[0] = style;
        }
        out.append(content);
        siblings.forEach(sibling -> sibling.write(out, current));
    }

    /**
     * Reads the English text of a translation key from assets/&lt;namespace&gt;/lang/en_us.json,
     * the namespace being the key's first part; the key itself where there is none.
     */
    static String translate(String key) {
        String file = "assets/" + key.split("\\.")[0] + "/lang/en_us.json";
        try (InputStream in = class_5250.class.getClassLoader().getResourceAsStream(file)) {
            if (in != null) {
                JsonObject lang = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                if (lang.has(key)) {
                    return lang.get(key).getAsString();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return key;
    }
}
