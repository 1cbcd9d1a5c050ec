package app.core;

import kotlin.coroutines.Continuation;

/** Suspending execute; ContinuationImpl resumes it. */
public interface ContinuationOwner {
    Object execute(Object arg, Continuation continuation);
}
