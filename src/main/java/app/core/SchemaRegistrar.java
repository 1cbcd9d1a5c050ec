/*
 * When the class loads, registers an ErrorType binding made of four nested bind calls around
 * IntBox(1), with indices 2, 3 and 4. As a BiConsumer it always throws an error built from its
 * first argument.
 */
package app.core;

import java.util.function.BiConsumer;

public final class SchemaRegistrar implements BiConsumer {
    public static final SchemaRegistrar INSTANCE = new SchemaRegistrar();

    static {
        Class<ErrorType> model = ErrorType.class;
        Class<ErrorType> model1 = ErrorType.class;
        Class<ErrorType> model2 = ErrorType.class;
        Registry.register(Registry.bind(ErrorType.class, Registry.withIndex(Registry.bind(model2, Registry.withIndex(Registry.bind(model1, Registry.withIndex(Registry.bind(model, new IntBox(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // The second argument is ignored.
        throw ErrorFactory.newError(obj);
    }
}
