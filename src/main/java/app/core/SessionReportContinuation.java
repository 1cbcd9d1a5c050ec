package app.core;

import dralalio.launcher.analytics.singular.SingularFirstSessionReportWorker;

public final class SessionReportContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final SingularFirstSessionReportWorker worker;

    public SessionReportContinuation(SingularFirstSessionReportWorker worker, ContinuationBase completion) {
        super(completion);
        this.worker = worker;
    }

    @Override // app.core.ContinuationBase
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.worker.execute(this);
    }
}
