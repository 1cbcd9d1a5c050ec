/*
 * Two write operations on a reminder's answer: postpone it or decline it.
 */
package app.core;

public interface ReminderSource {
    void remindLater(ReminderKey key);

    void dismiss(ReminderKey key);
}
