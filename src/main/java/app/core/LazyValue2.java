package app.core;

import kotlin.jvm.functions.Function0;

/** Value made by its factory on first getValue() and kept. */
public final class LazyValue2 {
    public final Function0<?> factory;
    public Object value;
    public boolean initialized;

    public LazyValue2(Function0<?> factory) {
        this.factory = factory;
    }

    public final synchronized Object getValue() {
        if (!this.initialized) {
            this.value = this.factory.invoke();
            this.initialized = true;
        }
        return this.value;
    }
}
