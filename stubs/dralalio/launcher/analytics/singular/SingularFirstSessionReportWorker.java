// Stand-in for the attribution service's first-session report: the service is not part of this
// build, so the work succeeds without sending anything.
package dralalio.launcher.analytics.singular;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import kotlin.coroutines.Continuation;

/** Sends the first-session report to the attribution service. SessionReportContinuation resumes execute. */
public final class SingularFirstSessionReportWorker extends Worker {
    public SingularFirstSessionReportWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        return Result.success();
    }

    public Object execute(Continuation continuation) {
        return this.doWork();
    }
}
