/*
 * Holds one NetworkState, a snapshot of connectivity and metering, in a final field.
 */
package app.core;

public final class NetworkHolder {
    public final NetworkState state;

    public NetworkHolder(NetworkState state) {
        this.state = state;
    }
}
