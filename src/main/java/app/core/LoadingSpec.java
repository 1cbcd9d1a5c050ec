package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/** The default work of a loading dialog: none, so the dialog stays until its owner closes it. */
public final class LoadingSpec implements Function3 {
    public final int arity;
    public final int kind;
    public final Continuation completion;

    public LoadingSpec(int arity, int kind, Continuation completion) {
        this.arity = arity;
        this.kind = kind;
        this.completion = completion;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
