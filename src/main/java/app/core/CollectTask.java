package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Coroutine body collecting values: kind 11 binds a combined flow to its widget, kind 24 keeps an action's combined parts. */
public final class CollectTask implements Function2 {
    public final Object source;
    public final Object receiver;
    public final Object value;
    public final int kind;

    public CollectTask(Object source, Object receiver, Object value, int kind) {
        this.source = source;
        this.receiver = receiver;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (this.kind == 11) {
            ((WidgetValueBinder) this.receiver).bind((ItemIdKey) this.value, this.source);
        } else if (this.kind == 24) {
            ((ActionResult) this.source).value = this.value;
        }
        return Unit.INSTANCE;
    }
}
