package app.core;

import kotlin.coroutines.Continuation;

/** Suspending invoke; ResumableContinuation2 resumes it. */
public interface CoroutineOwner {
    Object invoke(Object arg, Continuation continuation);
}
