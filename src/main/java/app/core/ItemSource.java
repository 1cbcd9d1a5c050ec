package app.core;

import kotlin.coroutines.Continuation;

/** Suspending fetch of a source item; SourceContinuation resumes it. */
public interface ItemSource {
    Object fetch(Object arg, Continuation continuation);
}
