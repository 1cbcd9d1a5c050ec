/*
 * Exposes a three-argument Kotlin function as a ValueSource through one final field.
 */
package app.core;

import kotlin.jvm.functions.Function3;

public final class ValueHolder4 implements ValueSource {
    public final Function3 suspendTriFunction;

    public ValueHolder4(Function3 suspendTriFunction) {
        this.suspendTriFunction = suspendTriFunction;
    }
}
