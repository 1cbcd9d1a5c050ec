package app.core;

/**
 * Gives the instance of one definition: kind 1 makes it once and keeps it, kind 0 makes a new one
 * on every get.
 */
public final class ObservableCallback {
    public final ServiceLocator locator;
    public final int kind;
    private Object instance;

    public ObservableCallback(ServiceLocator locator, int kind) {
        this.locator = locator;
        this.kind = kind;
    }

    public final synchronized Object get() {
        if (this.kind != 1) {
            return this.locator.definition.create();
        }
        if (this.instance == null) {
            this.instance = this.locator.definition.create();
        }
        return this.instance;
    }
}
