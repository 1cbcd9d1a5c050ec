/*
 * Stores each reminder's answer as an int under "reminder_" plus its name: 1 when postponed, 2
 * when declined.
 */
package app.core;

import android.content.SharedPreferences;

/** Keeps each reminder's answer in shared preferences. */
public final class ReminderRepository implements ReminderSource {
    public final SharedPreferences preferences;

    public ReminderRepository(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public final ReminderState stateFor(ReminderKey key) {
        // A key that was never written reads as 0, so a new reminder is still due.
        return new ReminderState(this.preferences.getInt("reminder_" + key.name, 0));
    }

    @Override
    public void remindLater(ReminderKey key) {
        // apply updates the in-memory preferences at once and writes to disk later, so stateFor
        // called right after already sees 1.
        this.preferences.edit().putInt("reminder_" + key.name, 1).apply();
    }

    @Override
    public void dismiss(ReminderKey key) {
        // Overwrites any earlier answer, so declining after postponing ends at 2.
        this.preferences.edit().putInt("reminder_" + key.name, 2).apply();
    }
}
