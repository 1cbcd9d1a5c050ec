package app.core;

/** Pro status stand-in: billing answers unpaid until set (only a test's own call may set it). */
public final class ProStatusSource implements StateHolder {
    public boolean paid;

    @Override
    public PermissionState getState() {
        return new PermissionState(this.paid);
    }
}
