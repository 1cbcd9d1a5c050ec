package app.core;

public final class PendingRequest {
    public final String key;

    public PendingRequest(String key) {
        this.key = key;
    }
}
