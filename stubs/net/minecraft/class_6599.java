package net.minecraft;

/**
 * Stand-in for Minecraft's KeybindsScreen: the list of key bindings, with Reset Keys and Done
 * in the footer below it.
 */
public class class_6599 extends class_437 {
    /** controlsList */
    private class_459 field_34801;
    private class_4185 resetButton;
    private class_4185 doneButton;

    /**
     * Takes no parent screen or game options, unlike Minecraft's KeybindsScreen, whose constructor
     * takes both.
     */
    public class_6599() {
        super(class_2561.method_43470("Key Binds"));
    }

    @Override
    protected void method_25426() {
        this.field_34801 = this.method_37063(new class_459(this.field_22789, 0, 32));
        initFooter();
        refreshWidgetPositions();
    }

    protected void initFooter() {
        this.resetButton = this.method_37063(class_4185.method_46430(class_2561.method_43470("Reset Keys"), button -> {
            for (class_304 key : this.field_22787.field_1690.field_1839) {
                key.method_1422(key.defaultKey);
            }
            class_304.method_1426();
            this.field_22787.field_1690.method_1640();
        }).method_46431());
        this.doneButton = this.method_37063(class_4185.method_46430(class_2561.method_43470("Done"), button -> this.method_25419()).method_46431());
    }

    protected void refreshWidgetPositions() {
        this.field_34801.method_53533(this.field_22790 - 65);
        this.resetButton.method_48229(this.field_22789 / 2 - 155, this.field_22790 - 27);
        this.doneButton.method_48229(this.field_22789 / 2 + 5, this.field_22790 - 27);
    }
}
