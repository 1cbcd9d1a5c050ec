package app.core;

/** The current access state; a bound host is told of each update. */
public final class AccessStateFlow {
    public AccessState value;
    public AccessDeniedHost host;

    public final void bind(AccessDeniedHost host) {
        this.host = host;
    }

    public final void update(AccessState state, boolean fromDeepLink) {
        this.value = state;
        if (this.host != null) {
            this.host.onStateUpdated(state, fromDeepLink);
        }
    }
}
