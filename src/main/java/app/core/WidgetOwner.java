/*
 * Holds a coroutine scope; the widget picker creates one around MainScope.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;

public final class WidgetOwner {
    public final CoroutineScope scope;

    public WidgetOwner(CoroutineScope scope) {
        this.scope = scope;
    }
}
