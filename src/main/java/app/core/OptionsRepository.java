package app.core;

/** The options menu's item state: favorites, hidden, suggested, most used and media apps. */
public final class OptionsRepository {
    /** The one item state of the running launcher: the options menus change it, the app list follows it. */
    public static final OptionsRepository INSTANCE = new OptionsRepository();
    public final ItemStateImpl state = new ItemStateImpl();
    public Runnable listener;

    public final void changed() {
        if (this.listener != null) {
            this.listener.run();
        }
    }
}
