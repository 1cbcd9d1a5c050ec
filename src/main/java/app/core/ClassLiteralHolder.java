package app.core;

public final class ClassLiteralHolder implements Handler2 {
    /**
     * Never returns normally; it always throws the error built from obj.
     */
    @Override
    public final void handle(Object obj, Object propertyName) {
        throw ErrorFactory.newError(obj);
    }

    public ClassLiteralHolder() {
    }

    public static final ClassLiteralHolder INSTANCE = new ClassLiteralHolder();

    static {
        // Runs once at class initialization, after INSTANCE is assigned. It registers ErrorType
        // wrapped in three nested bindings.
        Class<ErrorType> innerType = ErrorType.class;
        Class<ErrorType> middleType = ErrorType.class;
        Registry.register(Registry.bind(ErrorType.class,
                Registry.nest(Registry.bind(middleType,
                Registry.nest(Registry.bind(innerType,
                new ProviderFactory(1)), 2)), 3)));
    }
}
