package app.core;

/** A definition just registered in a module, to which options can still be applied. */
public final class ObservableAction {
    public final Observable module;
    public final ObservableCallback factory;

    public ObservableAction(Observable module, ObservableCallback factory) {
        this.module = module;
        this.factory = factory;
    }
}
