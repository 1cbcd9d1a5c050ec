package app.core;

import kotlin.coroutines.Continuation;

/** Suspending run; ScopedContinuation resumes it. */
public interface SuspendingRun {
    Object run(Object arg, Continuation continuation);
}
