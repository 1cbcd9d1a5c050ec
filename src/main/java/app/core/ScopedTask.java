package app.core;

import kotlin.coroutines.Continuation;

/** Suspending run; ScopedContinuation2 resumes it. */
public interface ScopedTask {
    Object run(Object arg, Continuation continuation);
}
