package app.core;

/** A finished (not suspended) outcome of a resumed call. */
public final class Result2 {
    public final Object value;

    public Result2(Object value) {
        this.value = value;
    }
}
