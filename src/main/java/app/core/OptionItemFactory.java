package app.core;

/** The options menu's entry factory; create is ActionFactory.create. */
public final class OptionItemFactory extends ActionFactory {
}
