package app.core;

/** 0: never answered, 1: postponed once, 2: declined. */
public final class ReminderState {
    public final int answer;

    public ReminderState(int answer) {
        this.answer = answer;
    }

    /** A reminder may be postponed only once. */
    public final boolean shouldRemind() {
        return this.answer == 0;
    }
}
