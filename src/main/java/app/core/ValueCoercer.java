package app.core;

import kotlin.jvm.functions.Function1;

/** Keeps an edited value within what its target accepts. */
public final class ValueCoercer {
    public final EditorState target;
    public final Function1 coercion;

    public ValueCoercer(EditorState target, Function1 coercion) {
        this.target = target;
        this.coercion = coercion;
    }

    public final Object coerce(Object value) {
        return this.coercion.invoke(value);
    }
}
