package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Coroutine body of a widget screen (kind 0: starts handling its events). */
public final class ScopeRunner implements Function2 {
    public final int kind;
    public final ScreenState state;
    public boolean started;

    public ScopeRunner(int kind, ScreenState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        this.started = true;
        return Unit.INSTANCE;
    }
}
