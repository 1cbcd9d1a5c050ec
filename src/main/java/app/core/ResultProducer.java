package app.core;

import kotlin.coroutines.Continuation;

/** Suspending produce; OwnerContinuation resumes it. */
public interface ResultProducer {
    Object produce(Object first, Object second, Continuation continuation);
}
