package app.core;

/** The current network: connected or not, and metered or not. */
public final class NetworkState {
    public final boolean connected;
    public final boolean metered;

    public NetworkState(boolean connected, boolean metered) {
        this.connected = connected;
        this.metered = metered;
    }

    public final boolean isConnected() {
        return this.connected;
    }

    public final boolean isMetered() {
        return this.metered;
    }
}
