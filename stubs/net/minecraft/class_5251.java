package net.minecraft;

/**
 * Stand-in for Minecraft's TextColor: an RGB colour, named where it is a formatting colour.
 */
public record class_5251(int rgb, String name) {
    /** fromRgb */
    public static class_5251 method_27717(int rgb) {
        return new class_5251(rgb, null);
    }

    /** fromFormatting */
    public static class_5251 method_27718(class_124 formatting) {
        return new class_5251(formatting.rgb, formatting.colorName);
    }

    @Override
    public String toString() {
        return name != null ? name : String.format("#%06X", rgb);
    }
}
