package app.core;

/** The state a view shows. */
public final class ViewState {
    public Object value;
}
