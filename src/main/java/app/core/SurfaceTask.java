/*
 * Hands a surface view to its callback as a two-argument Kotlin function. invoke ignores the scope
 * and continuation it gets, calls onSurfaceReady once with the view, and returns Unit at once
 * without suspending.
 */
package app.core;

import android.view.SurfaceView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Coroutine body that hands a surface view to its callback. */
public final class SurfaceTask implements Function2 {
    public final SurfaceView view;
    public final SurfaceCallback callback;

    public SurfaceTask(SurfaceView view, SurfaceCallback callback, Object continuation) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        this.callback.onSurfaceReady(this.view);
        return Unit.INSTANCE;
    }
}
