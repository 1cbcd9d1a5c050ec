package app.core;

/** A research study users may be invited to. */
public abstract class Study {
    public final String id;

    protected Study(String id) {
        this.id = id;
    }
}
