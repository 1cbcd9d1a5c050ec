package app.core;

/** Decides whether its tips show and builds them. */
public interface TipProvider {
    boolean shouldShowTip(TipType type);

    TipContent buildTip(TipType type, TipHost host);
}
