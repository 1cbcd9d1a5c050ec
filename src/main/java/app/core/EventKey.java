package app.core;

public final class EventKey {
    public final String name;

    public EventKey(String name) {
        this.name = name;
    }
}
