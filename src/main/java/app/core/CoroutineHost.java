package app.core;

/** Host of a stepped job: its resume steps wait, then advance it (ResumeJob.kt). */
public class CoroutineHost {
    public android.content.Context appContext;
    public static long delayMillis = 500L;
    public static long delayMillisAlt = 250L;
    public boolean flag = true;
    public final Status stateHolder = new Status();
    public Step nextStep;

    public void submit(Runnable task) {
        task.run();
    }

    public void finishStep() {
        this.flag = false;
        this.stateHolder.status = 3;
        if (this.nextStep != null) {
            this.submit(this.nextStep.start);
        }
    }

    public static final class Status {
        public int status;
    }
}
