package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Coroutine body run when a game ends: kind 9 shows the game view's container again. */
public final class ArcadeAnimationTask implements Function2 {
    public final ArcadeGameDialog dialog;
    public final int kind;

    public ArcadeAnimationTask(ArcadeGameDialog dialog, Object continuation, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (this.kind == 9) {
            this.dialog.container.setAlpha(1.0f);
        }
        return Unit.INSTANCE;
    }
}
