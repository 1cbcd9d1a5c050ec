/*
 * A function from a MessagingItem to its text; the kind passed in does not change the result. Any
 * other input throws ClassCastException.
 */
package app.core;

import kotlin.jvm.functions.Function1;

/** Kind 4: a message's text. */
public final class MessageTextTransform implements Function1 {
    public final int kind;

    public MessageTextTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        return ((MessagingItem) item).text;
    }
}
