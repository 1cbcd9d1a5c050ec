package app.core;

import kotlin.jvm.functions.Function1;

/** Applies options to a registered definition. */
public final class ActionRunner {
    private ActionRunner() {
    }

    /** Options (may be null) change the definition; the module then learns its new bound types. */
    public static void run(ObservableAction action, Function1 options) {
        if (options != null) {
            options.invoke(action.factory.locator);
            action.module.register(action.factory);
        }
    }
}
