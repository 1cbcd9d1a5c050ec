package dralalio.launcher.analytics.singular;

import kotlin.coroutines.Continuation;

/** Worker sending the first-session report; SessionReportContinuation resumes execute. */
public interface SingularFirstSessionReportWorker {
    Object execute(Continuation continuation);
}
