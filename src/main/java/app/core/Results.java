/*
 * Unwraps boxed Result values: a Result.Failure gives null from getOrNull and its exception from
 * exceptionOrNull, and any other object counts as a success.
 */
package app.core;

import kotlin.Result;

/** Reads kotlin.Result values boxed as Object. */
public final class Results {
    private Results() {
    }

    public static Object getOrNull(Object result) {
        return result instanceof Result.Failure ? null : result;
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
