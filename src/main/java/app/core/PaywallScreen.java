package app.core;

/** The paywall; retry loads its offers again. */
public final class PaywallScreen {
    public final Runnable loader;
    public int attempts;

    public PaywallScreen(Runnable loader) {
        this.loader = loader;
    }

    public final void retry() {
        this.attempts++;
        this.loader.run();
    }
}
