package app.core;

import kotlin.coroutines.Continuation;

/** Suspending run; ScopedContinuation resumes it. */
public interface CoroutineScope3 {
    Object run(Object arg, Continuation continuation);
}
