package app.core;

import kotlin.coroutines.Continuation;

/** Suspending run; OwnedContinuation resumes it. */
public interface OwnedTask {
    Object run(Continuation continuation);
}
