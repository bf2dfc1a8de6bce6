package net.minecraft;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Minecraft's Window: knows which keys and mouse buttons are held down.
 */
public class class_1041 {
    /** GLFW codes of what is held down. */
    public final Set<Integer> heldKeys = new HashSet<>();
}
