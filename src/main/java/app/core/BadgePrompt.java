package app.core;

/** Prompt asking to turn on notification badges; dialog is its BadgeDialog. */
public final class BadgePrompt {
    public final Object dialog;

    public BadgePrompt(Object dialog) {
        this.dialog = dialog;
    }
}
