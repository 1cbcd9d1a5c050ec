/*
 * Provides one shared function that returns its argument unchanged. The class cannot be
 * instantiated.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class PayloadTransformers {
    public static final Function1 identity = value -> value;

    private PayloadTransformers() {
    }
}
