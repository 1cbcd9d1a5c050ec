package app.core;

/** The index-4 value: holds a LazyHolder. */
public final class LazyValue implements ViewModelType {
    public final LazyHolder holder;

    public LazyValue(LazyHolder holder) {
        this.holder = holder;
    }
}
