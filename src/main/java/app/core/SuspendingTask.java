package app.core;

import kotlin.coroutines.Continuation;

/** Suspending execute; SuspendingContinuation resumes it, SuspendingContinuation2 resumes invoke. */
public interface SuspendingTask {
    Object execute(Object arg, Continuation continuation);

    Object invoke(Object arg, Continuation continuation);
}
