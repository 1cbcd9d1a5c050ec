package app.core;

/** A scroll to make: from and to (in dp), animated or not. */
public final class ScrollRequest {
    public final boolean flag;
    public final float startValue;
    public final float endValue;

    public ScrollRequest(boolean flag, float startValue, float endValue) {
        this.flag = flag;
        this.startValue = startValue;
        this.endValue = endValue;
    }
}
