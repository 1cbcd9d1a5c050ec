package app.core;

import kotlin.ResultKt;

/** The raw form of a coroutine result: a value, or a failure made by createFailure. */
public final class ResultChecks {
    private ResultChecks() {
    }

    public static Object failure(Throwable failure) {
        return ResultKt.createFailure(failure);
    }

    public static void ensure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
