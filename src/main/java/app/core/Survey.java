package app.core;

/** A survey by its id. */
public final class Survey {
    public final String id;

    public Survey(String id) {
        this.id = id;
    }
}
