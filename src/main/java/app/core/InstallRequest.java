package app.core;

/** An option click to carry out, with where to carry it out. */
public final class InstallRequest {
    public final ItemClickEvent event;
    public final LauncherActivity launcher;
    public final LauncherModel model;
    public final ItemListener listener;
    public final ItemActionDispatcher dispatcher;

    public InstallRequest(ItemClickEvent event, LauncherActivity launcher, LauncherModel model, ItemListener listener, ItemActionDispatcher dispatcher) {
        this.event = event;
        this.launcher = launcher;
        this.model = model;
        this.listener = listener;
        this.dispatcher = dispatcher;
    }
}
