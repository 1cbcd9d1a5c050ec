package app.core;

import kotlin.coroutines.Continuation;

/** Suspending run over an iterator; CoroutineContinuation resumes it. */
public interface IteratingTask {
    Object run(Object first, Object second, Continuation continuation);
}
