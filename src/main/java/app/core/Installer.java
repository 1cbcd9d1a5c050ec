package app.core;

/** Where option clicks are carried out: the launcher, model, listener and dispatcher. */
public final class Installer {
    public final LauncherActivity launcher;
    public final LauncherModel model;
    public final ItemListener listener;
    public final ItemActionDispatcher actionDispatcher;

    public Installer(LauncherActivity launcher, LauncherModel model, ItemListener listener, ItemActionDispatcher actionDispatcher) {
        this.launcher = launcher;
        this.model = model;
        this.listener = listener;
        this.actionDispatcher = actionDispatcher;
    }
}
