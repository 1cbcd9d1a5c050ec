// Stand-in for the crash-report service (Crashlytics), which can't be had here: reports are kept
// in memory (CrashReporterCore.recorded) and sent nowhere. HomeActivity registers it at start.
package app.core;

public final class CrashReporter {
    public final CrashReporterCore core;

    public CrashReporter(CrashReporterCore core) {
        this.core = core;
    }

    /** Registers the stand-in once, so that ActivityAndErrorUtils.recordException reaches it. */
    public static CrashReporter register() {
        ComponentRegistry.getInstance().components.putIfAbsent(CrashReporter.class,
                new CrashReporter(new CrashReporterCore(new CrashReporterCore.Workers(new TaskWorker(Runnable::run)))));
        return (CrashReporter) ComponentRegistry.getInstance().get(CrashReporter.class);
    }
}
