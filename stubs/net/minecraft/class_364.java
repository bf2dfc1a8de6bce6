package net.minecraft;

/**
 * Stand-in for Minecraft's Element: what a screen sends clicks, keys and focus to.
 */
public interface class_364 {
    /** mouseClicked: true where the element takes the click */
    boolean method_25402(class_11909 click, boolean doubled);

    /** keyPressed */
    boolean method_25404(class_11908 input);

    /** setFocused */
    void method_25365(boolean focused);

    /** isFocused */
    boolean method_25370();
}
