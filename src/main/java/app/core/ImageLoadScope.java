package app.core;

/** An app item (as the item options menu tells it apart). */
public interface ImageLoadScope {
}
