package app.core;

/** Names one reminder (for example a study invitation) in the reminder store. */
public final class ReminderKey {
    public final String name;

    public ReminderKey(String name) {
        this.name = name;
    }
}
