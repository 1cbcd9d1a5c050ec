/*
 * Adapter letting a one-argument function stand where a suspend function is expected: invoke runs
 * the function at once on the argument and returns its value, so the call never suspends.
 */
package app.core;

import kotlin.jvm.functions.Function2;

/** A plain one-argument function used where a suspend function (argument, continuation) is expected. */
public final class ConversionRef implements Function2 {
    public final int arity;
    public final Callback function;
    public final Class owner;
    public final String name;
    public final String signature;

    public ConversionRef(int arity, Callback function, Class owner, String name, String signature, int flags, int mask) {
        this.arity = arity;
        this.function = function;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }

    @Override
    public Object invoke(Object argument, Object continuation) {
        // The continuation is handed on but the value comes back directly, never through a resume.
        return ConversionHost.suspendConversion0(this.function, argument, (kotlin.coroutines.Continuation) continuation);
    }
}
