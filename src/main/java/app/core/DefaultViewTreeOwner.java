/*
 * A ViewTreeOwner whose only state is a public, growable list of listeners.
 */
package app.core;

import java.util.ArrayList;

public final class DefaultViewTreeOwner implements ViewTreeOwner {
    public final ArrayList<Object> listeners = new ArrayList<>();
}
