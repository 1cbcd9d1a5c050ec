package app.core;

/** A request for a copy of the user's analytics data; runs when the user confirms. */
public final class DataRequestHolder {
    public final Runnable request;
    public boolean requested;

    public DataRequestHolder(Runnable request) {
        this.request = request;
    }
}
