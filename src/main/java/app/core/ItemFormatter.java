package app.core;

/** Text of a list item: kind 4 gives an app's label. */
public final class ItemFormatter implements Action {
    public final int kind;

    public ItemFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        return String.valueOf(item);
    }
}
