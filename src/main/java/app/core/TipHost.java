package app.core;

/** The tip host's handle for one tip request; tip builds the content. */
public final class TipHost {
    public final TipBuilder tip;

    public TipHost(TipBuilder tip) {
        this.tip = tip;
    }
}
