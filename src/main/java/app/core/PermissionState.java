package app.core;

public final class PermissionState {
    public final boolean granted;
    /** The same as granted, under the name the options menu reads. */
    public final boolean enabled;
    /** The same as granted, as pro status. */
    public final boolean active;

    public PermissionState(boolean granted) {
        this.granted = granted;
        this.enabled = granted;
        this.active = granted;
    }
}
