package app.core;

/** Undoes an effect: kind 0 removes the observer from the holder, kind 1 the listener from the owner. */
public final class EffectDisposable {
    public final int kind;
    public final Object first;
    public final Object second;

    public EffectDisposable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public final void dispose() {
        if (this.kind == 0) {
            ((LifecycleHolder) this.first).getObservers().remove(this.second);
        } else if (this.second != null) {
            ((DefaultViewTreeOwner) this.second).listeners.remove(this.first);
        }
    }
}
