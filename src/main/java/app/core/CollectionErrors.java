/*
 * Throws NoSuchElementException for an empty collection, so the method never returns normally.
 */
package app.core;

import java.util.NoSuchElementException;

public final class CollectionErrors {
    private CollectionErrors() {
    }

    public static void emptyCollection() {
        throw new NoSuchElementException("Collection is empty.");
    }
}
