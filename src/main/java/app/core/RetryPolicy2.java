package app.core;

/** The tip host's handle for one tip request; tip builds the content. */
public final class RetryPolicy2 {
    public final TipBuilder tip;

    public RetryPolicy2(TipBuilder tip) {
        this.tip = tip;
    }
}
