package app.core;

/** Binds a registered definition to a further type. */
public final class Bindings {
    private Bindings() {
    }

    public static ObservableAction bind(ObservableAction action, ClassRef type) {
        ServiceLocator locator = action.factory.locator;
        locator.provider = Injector.inject(locator.provider, type);
        action.module.register(action.factory);
        return action;
    }
}
