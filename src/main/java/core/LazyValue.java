/*
 * getValue uses double-checked locking: the volatile fields let readers skip the lock once set,
 * and the initializer reference is cleared after use so what it captures can be freed.
 */
package core;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** A value made by its initializer on first access, once, under a lock. */
public final class LazyValue implements Lazy<Object> {
    private Function0<?> initializer;
    private volatile Object value;
    private volatile boolean initialized;

    public LazyValue(Function0<?> initializer) {
        this.initializer = initializer;
    }

    @Override
    public Object getValue() {
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    this.value = this.initializer.invoke();
                    // Set only after value is written, so a reader that sees true without the lock
                    // also sees the value; if invoke throws, this stays false and the next call
                    // retries.
                    this.initialized = true;
                    this.initializer = null;
                }
            }
        }
        return this.value;
    }

    @Override
    public boolean isInitialized() {
        return this.initialized;
    }
}
