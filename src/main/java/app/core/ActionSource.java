package app.core;

/** Where an action's settings are kept. */
public final class ActionSource {
    public final ActionConfig store;

    public ActionSource(ActionConfig store) {
        this.store = store;
    }
}
