package app.core;

import kotlin.coroutines.Continuation;

/** A screen part's effect block, by kind, on its effects holder. */
public final class ExitBlock {
    public final Object effects;
    public final Continuation completion;
    public final int kind;

    public ExitBlock(Object effects, Continuation completion, int kind) {
        this.effects = effects;
        this.completion = completion;
        this.kind = kind;
    }
}
