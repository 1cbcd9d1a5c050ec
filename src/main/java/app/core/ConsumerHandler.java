/*
 * Invocation handler behind a Consumer proxy: accept passes its single argument through the
 * callback's convert and on to the target. hashCode, equals and toString are answered from the
 * proxy's identity and a fixed name.
 */
package app.core;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/** Handles the Consumer proxy: accept(value) hands the converted value to the target. */
public final class ConsumerHandler implements InvocationHandler {
    public final ConsumerTarget target;
    public final LayoutInfoCallback callback;

    public ConsumerHandler(ConsumerTarget target, LayoutInfoCallback callback) {
        this.target = target;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        // An accept call with null or more than one argument falls through and returns null like
        // any unknown method.
        if (method.getName().equals("accept") && args != null && args.length == 1) {
            this.target.accept(this.callback.convert(args[0]));
            return null;
        }
        if (method.getName().equals("hashCode")) {
            return System.identityHashCode(proxy);
        }
        if (method.getName().equals("equals")) {
            // Equal only to the very same proxy object.
            return proxy == args[0];
        }
        return method.getName().equals("toString") ? "ConsumerHandler" : null;
    }
}
