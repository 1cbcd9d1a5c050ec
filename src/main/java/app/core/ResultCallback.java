/*
 * A three-argument function object whose invoke ignores its dialog, view and continuation
 * arguments. It runs the stored result's request, then returns Unit.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/** Button callback that makes the request of a RequestResult. */
public final class ResultCallback implements Function3 {
    public final RequestResult result;
    public final Continuation completion;
    public final int kind;

    public ResultCallback(RequestResult result, Continuation completion, int kind) {
        this.result = result;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object continuation) {
        // The request runs on the calling thread, so invoke returns only after the request
        // finishes.
        this.result.request.run();
        return kotlin.Unit.INSTANCE;
    }
}
