/*
 * Wraps a MutableStateFlow so Java callers can get and set its current value. Setting a value
 * equal to the current one does not notify collectors.
 */
package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** A state stream a controller publishes. */
public final class ValueStream {
    public final MutableStateFlow flow;

    public ValueStream(Object initial) {
        this.flow = StateFlowKt.MutableStateFlow(initial);
    }

    public Object getValue() {
        return this.flow.getValue();
    }

    public void setValue(Object value) {
        this.flow.setValue(value);
    }
}
