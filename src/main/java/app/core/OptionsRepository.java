package app.core;

/** The options menu's item state: favorites, hidden, suggested, most used and media apps. */
public final class OptionsRepository {
    public final ItemStateImpl state = new ItemStateImpl();
}
