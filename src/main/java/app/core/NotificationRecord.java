package app.core;

/** A notification shown with an app item. */
public abstract class NotificationRecord {
    public abstract RecordInfo getInfo();

    /** Runs this record's action (source gives the context); true when it was handled. */
    public abstract boolean performAction(NotificationSource source);

    /** True when both stand for the same notification. */
    public abstract boolean isSameAs(NotificationRecord other);
}
