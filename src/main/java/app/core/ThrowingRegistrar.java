/*
 * A shared BiConsumer whose accept always throws the error ErrorFactory builds from its target.
 * Loading the class also runs one Registry registration.
 */
package app.core;

import java.util.function.BiConsumer;

public final class ThrowingRegistrar implements BiConsumer {
    public static final ThrowingRegistrar INSTANCE = new ThrowingRegistrar();

    @Override
    public final void accept(Object target, Object value) {
        throw ErrorFactory.newError(target);
    }

    static {
        Registry.register(Registry.bind(TargetHolder.class, new IntBox(1)));
    }
}
