package app.core;

/** Whether access is granted, and the message the access-denied screen shows. */
public final class AccessState {
    public final AccessStatus status;
    public final CharSequence message;

    public AccessState(AccessStatus status, CharSequence message) {
        this.status = status;
        this.message = message;
    }
}
