package app.core;

import java.util.Collection;

/** The usage breaker sheet's state: the feature switch and the leisure apps chosen. */
public final class BreakerHolder {
    public final Object stateHolder;
    public final Collection selectedApps;
    public final Object previewUrl;
    public final boolean enabled;
    public final Object callback;

    public BreakerHolder(Object stateHolder, Collection selectedApps, Object previewUrl, boolean enabled, Object callback) {
        this.stateHolder = stateHolder;
        this.selectedApps = selectedApps;
        this.previewUrl = previewUrl;
        this.enabled = enabled;
        this.callback = callback;
    }
}
