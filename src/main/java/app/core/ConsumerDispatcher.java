/*
 * Consumer whose kind picks the action: kind 1 adds each accepted Map.Entry to the target
 * TokenExtraMap.
 */
package app.core;

import java.util.Map;
import java.util.function.Consumer;

public final class ConsumerDispatcher implements Consumer {
    public final int kind;
    public final Object target;

    public ConsumerDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 1:
                TokenExtraMap.putEntry((TokenExtraMap) this.target, (Map.Entry) value);
                return;
            // Any other kind throws with the kind in the message instead of dropping the value.
            default:
                throw new IllegalStateException("ConsumerDispatcher kind " + this.kind);
        }
    }
}
