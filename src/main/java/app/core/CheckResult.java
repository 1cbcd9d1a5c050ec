package app.core;

import java.util.Set;

/** Outcome of CheckAppsChangedTask; complete is false when some profile's data was not ready. */
public final class CheckResult {
    public final Set<AppKey> upserts;
    public final Set<AppKey> removals;
    public final Set<AppKey> disables;
    public final Set<AppKey> hides;
    public final boolean complete;

    public CheckResult(Set<AppKey> upserts, Set<AppKey> removals, Set<AppKey> disables, Set<AppKey> hides, boolean complete) {
        this.upserts = upserts;
        this.removals = removals;
        this.disables = disables;
        this.hides = hides;
        this.complete = complete;
    }
}
