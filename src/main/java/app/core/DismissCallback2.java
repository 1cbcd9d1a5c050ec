package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Dialog-closed bodies by kind; kind 1: the lock-screen wallpaper confirmation closes its activity. */
public final class DismissCallback2 implements Function2<Object, Object, Object> {
    public final Object target;
    public final int kind;

    public DismissCallback2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object continuation) {
        ((WallpaperApplier) this.target).onDialogClosed();
        return Unit.INSTANCE;
    }
}
