package app.core;

/** The combined parts an action ends with. */
public final class ActionResult {
    public Object value;
}
