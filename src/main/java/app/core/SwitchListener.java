/*
 * Forwards each call's argument unchanged to the wrapped one-argument function and returns its
 * result; invoke never reads kind.
 */
package app.core;

import kotlin.jvm.functions.Function1;

/** Kind 0: passes the switch's new state on. */
public final class SwitchListener implements Function1 {
    public final int kind;
    public final Function1 target;

    public SwitchListener(int kind, Function1 target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object checked) {
        return this.target.invoke(checked);
    }
}
