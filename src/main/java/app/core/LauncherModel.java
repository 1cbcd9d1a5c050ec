package app.core;

/** The options menu's model: the target it was opened on and the usage source, if any. */
public final class LauncherModel {
    public final ItemTarget target;
    public final Object usageSource;

    public LauncherModel(ItemTarget target, Object usageSource) {
        this.target = target;
        this.usageSource = usageSource;
    }
}
