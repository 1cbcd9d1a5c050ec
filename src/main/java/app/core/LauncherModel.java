package app.core;

/** The options menu's model: the target it was opened on and the usage source, if any. */
public final class LauncherModel {
    public final ItemTarget target;
    public final Object usageSource;
    /** The feed the menu was opened in, and whether a reveal waits for the sheet to show. */
    public Object feed;
    public boolean pendingReveal;

    public LauncherModel(ItemTarget target, Object usageSource) {
        this.target = target;
        this.usageSource = usageSource;
    }
}
