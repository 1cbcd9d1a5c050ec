package app.core;

public final class PermissionState {
    public final boolean granted;
    /** The same as granted, under the name the options menu reads. */
    public final boolean enabled;

    public PermissionState(boolean granted) {
        this.granted = granted;
        this.enabled = granted;
    }
}
