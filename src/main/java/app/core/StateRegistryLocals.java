package app.core;

public final class StateRegistryLocals {
    /** The composition local holding the StateRegistry. */
    public static final Object registry = new Object();

    private StateRegistryLocals() {
    }
}
