package app.core;

/** Android-version warnings the user can dismiss. */
public enum VersionEvent {
    ANDROID_VERSION_UPDATES_STOPPED,
    ANDROID_VERSION_UNSUPPORTED
}
