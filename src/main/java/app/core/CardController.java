package app.core;

/** A card whose button clicks go to clickHandler. */
public final class CardController {
    public final Object clickHandler;

    public CardController(Object clickHandler) {
        this.clickHandler = clickHandler;
    }
}
