package app.core;

import kotlin.coroutines.Continuation;

/** Widget-preview state machine; WidgetPreviewContinuation resumes it. */
public interface WidgetPreviewOwner {
    Object runStateMachine(Continuation continuation);
}
