/*
 * A Kotlin zero-argument function that makes a fresh UiNode on every call.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class NodeFactory implements Function0<Object> {
    @Override
    public Object invoke() {
        return new UiNode();
    }
}
