package app.core;

import kotlin.coroutines.Continuation;

/** Suspending await; SuspendingContinuation3 resumes it. */
public interface CallOwner {
    Object await(Continuation continuation);
}
