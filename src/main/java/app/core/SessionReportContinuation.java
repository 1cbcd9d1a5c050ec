/*
 * Continuation frame for SingularFirstSessionReportWorker.execute. Each resume records the result,
 * sets the sign bit of label, and calls execute again with this frame, so the worker's suspending
 * code continues from where it stopped.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import dralalio.launcher.analytics.singular.SingularFirstSessionReportWorker;

public final class SessionReportContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SingularFirstSessionReportWorker worker;

    public SessionReportContinuation(SingularFirstSessionReportWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.worker.execute(this);
    }
}
