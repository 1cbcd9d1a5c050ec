/*
 * Acts as a no-argument function that moves one piece of work into the foreground. It first has
 * the notifier's processor start the work in the foreground under the work's id with info, then
 * starts the foreground dispatcher's notify intent for the same id and info. It returns Unit.
 */
package app.core;

import android.content.Context;

import androidx.work.ForegroundInfo;
import androidx.work.impl.foreground.SystemForegroundDispatcher;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Starts the work in the foreground and posts its notification through the foreground service. */
public final class SetForegroundTask implements Function0<Object> {
    public final ForegroundNotifier notifier;
    public final UUID workId;
    public final ForegroundInfo info;
    public final Context context;
    public final int kind;

    public SetForegroundTask(ForegroundNotifier notifier, UUID workId, ForegroundInfo info, Context context, int kind) {
        this.notifier = notifier;
        this.workId = workId;
        this.info = info;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // The work's UUID as a string is the id for both calls, so the processor and the
        // dispatcher refer to the same work.
        String id = this.workId.toString();
        this.notifier.processor.startForeground(id, this.info);
        // Sent only after the processor has started the work in the foreground.
        this.context.startService(SystemForegroundDispatcher.createNotifyIntent(this.context, id, this.info));
        return Unit.INSTANCE;
    }
}
