package app.core;

import kotlinx.coroutines.flow.StateFlow;

/** A theme value with the live label it is shown under. */
public final class ThemeValuePair {
    public final StateFlow liveValue;
    public final Object value;

    public ThemeValuePair(StateFlow liveValue, Object value) {
        this.liveValue = liveValue;
        this.value = value;
    }
}
