// Part of the crash-report stand-in (see CrashReporter): keeps the reported exceptions.
package app.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the reported exceptions; workers.common runs the reporting tasks. */
public final class CrashReporterCore {
    public final Workers workers;
    public final List<Throwable> recorded = new CopyOnWriteArrayList<>();

    public CrashReporterCore(Workers workers) {
        this.workers = workers;
    }

    public static final class Workers {
        public final TaskWorker common;

        public Workers(TaskWorker common) {
            this.common = common;
        }
    }
}
