/*
 * Registers a CallbackTarget binding when the class loads. accept ignores its second argument and
 * always throws the error that ErrorFactory builds from the first.
 */
package app.core;

import java.util.function.BiConsumer;

public final class ThrowingCallback implements BiConsumer {
    public static final ThrowingCallback INSTANCE = new ThrowingCallback();

    static {
        Registry.register(Registry.bind(CallbackTarget.class, new IntBox(1)));
    }

    @Override
    public final void accept(Object first, Object second) {
        throw ErrorFactory.newError(first);
    }
}
