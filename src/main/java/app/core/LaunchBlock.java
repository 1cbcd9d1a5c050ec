/*
 * Suspend lambda of two arguments whose body runs the task's Runnable once and finishes with Unit.
 * invoke builds a fresh instance through create, keeping task and kind and taking the new
 * completion, then starts it. Each invoke therefore runs the action again on its own instance.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** The coroutine body that runs a LaunchTask's action (kind 1). */
public final class LaunchBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LaunchTask task;
    public final int kind;

    public LaunchBlock(LaunchTask task, Continuation completion, int kind) {
        // Arity 2 matches Function2, and completion is the continuation resumed when the body
        // ends.
        super(2, completion);
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LaunchBlock(this.task, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LaunchBlock) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed incoming result is rethrown before the action runs, so the Runnable is skipped
        // in that case.
        ResultKt.throwOnFailure(result);
        this.task.action.run();
        return Unit.INSTANCE;
    }
}
