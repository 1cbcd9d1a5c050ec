/*
 * Shared BiConsumer whose accept never returns normally: it throws whatever ErrorFactory.newError
 * builds from the first argument and ignores the second. Loading the class also registers an
 * ErrorType binding, three deep, with Registry.
 */
package app.core;

import java.util.function.BiConsumer;

public final class ClassLiteralHolder implements BiConsumer {
    @Override
    public final void accept(Object obj, Object propertyName) {
        throw ErrorFactory.newError(obj);
    }

    public ClassLiteralHolder() {
    }

    public static final ClassLiteralHolder INSTANCE = new ClassLiteralHolder();

    static {
        Class<ErrorType> innerType = ErrorType.class;
        Class<ErrorType> middleType = ErrorType.class;
        // Built inside out: IntBox(1) is bound first, then index 2, then index 3.
        Registry.register(Registry.bind(ErrorType.class,
                Registry.withIndex(Registry.bind(middleType,
                Registry.withIndex(Registry.bind(innerType,
                new IntBox(1)), 2)), 3)));
    }
}
