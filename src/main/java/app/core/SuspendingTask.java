package app.core;

import kotlin.coroutines.Continuation;

/** Suspending execute; SuspendingContinuation resumes it. */
public interface SuspendingTask {
    Object execute(Object arg, Continuation continuation);
}
