package app.core;

/** Where a location request resumes: with the location or a FailureResult. */
public interface LocationContinuation {
    void resume(Object result);
}
