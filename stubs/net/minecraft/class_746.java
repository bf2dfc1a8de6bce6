package net.minecraft;

/**
 * Stand-in for Minecraft's ClientPlayerEntity: prints the messages it is sent.
 */
public class class_746 {
    /** sendMessage: to the action bar where overlay, else to the chat */
    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println((overlay ? "[action bar] " : "[chat] ") + message);
    }
}
