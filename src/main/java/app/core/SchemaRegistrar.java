package app.core;

public final class SchemaRegistrar implements Handler2 {
    public static final SchemaRegistrar INSTANCE = new SchemaRegistrar();

    static {
        Class<ErrorType> model = ErrorType.class;
        Class<ErrorType> model1 = ErrorType.class;
        Class<ErrorType> model2 = ErrorType.class;
        Registry.register(Registry.wrap(ErrorType.class, Registry.withIndex(Registry.wrap(model2, Registry.withIndex(Registry.wrap(model1, Registry.withIndex(Registry.wrap(model, new ProviderFactory(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ErrorFactory.newException(obj);
    }
}
