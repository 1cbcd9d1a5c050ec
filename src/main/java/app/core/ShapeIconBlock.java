/*
 * A one-argument function that takes a Context and returns the drawable for iconRes; invoke reads
 * only iconRes.
 */
package app.core;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** The icon of a shape option: the shape's drawable for a context. */
public final class ShapeIconBlock implements Function1<Object, Object> {
    public final int iconRes;
    public final IconShape shape;
    public final Continuation completion;
    public final int kind;

    public ShapeIconBlock(int iconRes, IconShape shape, Continuation completion, int kind) {
        this.iconRes = iconRes;
        this.shape = shape;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object context) {
        // The argument must be a Context or the cast throws ClassCastException; getDrawable
        // resolves the resource against that context's theme.
        return ((Context) context).getDrawable(this.iconRes);
    }
}
