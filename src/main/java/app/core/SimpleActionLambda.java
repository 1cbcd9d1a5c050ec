/*
 * Three-argument callback whose invoke ignores its arguments, has no side effect and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** A button that only closes its dialog. */
public final class SimpleActionLambda implements Function3 {
    public final int kind;
    public final int arity;

    /**
     * The continuation is dropped; kind and arity are kept only as fields.
     */
    public SimpleActionLambda(int kind, int arity, Object continuation) {
        this.kind = kind;
        this.arity = arity;
    }

    @Override
    public Object invoke(Object dialog, Object button, Object continuation) {
        return Unit.INSTANCE;
    }
}
