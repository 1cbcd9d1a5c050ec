/*
 * Dialog button callback that casts its target to SamsungGestureTip and dismisses it, for every
 * kind. Completion and kind are kept, but invoke uses neither, and a target of any other type
 * fails the cast.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/** Dialog button bodies by kind; kind 7 dismisses the Samsung gesture tip for good. */
public final class DismissTipBlock implements Function3<Object, Object, Object, Object> {
    public final Object target;
    public final Continuation completion;
    public final int kind;

    public DismissTipBlock(Object target, Continuation completion, int kind) {
        this.target = target;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object continuation) {
        ((SamsungGestureTip) this.target).dismiss();
        return Unit.INSTANCE;
    }
}
