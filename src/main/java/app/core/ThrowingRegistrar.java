package app.core;

public final class ThrowingRegistrar implements FieldSetter {
    public static final ThrowingRegistrar INSTANCE = new ThrowingRegistrar();

    @Override
    public final void reject(Object target, Object value) {
        // This always throws. The value is ignored; only the target goes into the exception.
        throw ExceptionFactory.forValue(target);
    }

    static {
        // Runs once, when the class is initialized.
        TypeRegistry.register(TypeRegistry.bind(TargetHolder.class, new IntBox(1)));
    }
}
