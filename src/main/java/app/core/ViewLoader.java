package app.core;

import kotlin.coroutines.Continuation;

/** Suspending view load; ViewLoadContinuation resumes it. */
public interface ViewLoader {
    Object loadView(Object context, Object tag, Object callback, Object view, Continuation continuation);
}
