/*
 * Wraps the clicked view so click handlers receive it as one object.
 */
package app.core;

import android.view.View;

public final class ClickEvent {
    public final View view;

    public ClickEvent(View view) {
        this.view = view;
    }
}
