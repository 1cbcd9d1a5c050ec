package app.core;

public final class ThrowingCallback implements Handler2 {
    public static final ThrowingCallback INSTANCE = new ThrowingCallback();

    static {
        // Runs once at class load, binding CallbackTarget before any use.
        TypeRegistry.register(TypeRegistry.binding(CallbackTarget.class, new CallbackFactory(1)));
    }

    @Override
    public final void accept(Object first, Object second) {
        // Never returns normally; the error is built from the first argument only.
        throw ErrorFactory.fromValue(first);
    }
}
