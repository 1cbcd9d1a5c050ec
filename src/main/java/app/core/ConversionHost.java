package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Owner of the suspend form of plain functions. */
public final class ConversionHost {
    private ConversionHost() {
    }

    public static Object suspendConversion0(Function1 function, Object argument, Continuation continuation) {
        return function.invoke(argument);
    }
}
