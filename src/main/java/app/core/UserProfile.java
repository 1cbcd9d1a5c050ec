package app.core;

/** The device user (profile) shortcuts belong to. */
public final class UserProfile {
    public final long userSerial;

    public UserProfile(long userSerial) {
        this.userSerial = userSerial;
    }
}
