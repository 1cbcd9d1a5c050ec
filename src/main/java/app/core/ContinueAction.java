/*
 * Function1 that sets the shared confirmed flag to true on every call, whatever argument it gets.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/** Continue: marks the customization as confirmed. */
public final class ContinueAction implements Function1<Object, Object> {
    public final Ref.BooleanRef confirmed;
    public final int kind;

    public ContinueAction(Ref.BooleanRef confirmed, Object continuation, int kind) {
        this.confirmed = confirmed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object sheet) {
        // The BooleanRef is shared, so its holder sees the change; nothing here sets it back to
        // false.
        this.confirmed.element = true;
        return UnitValue.INSTANCE;
    }
}
