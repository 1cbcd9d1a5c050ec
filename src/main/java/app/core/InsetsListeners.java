/*
 * Sets an ApplyInsetsListener on a view through ViewCompat, wrapping the incoming insets and
 * unwrapping the returned state; a null listener removes any listener.
 */
package app.core;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class InsetsListeners {
    private InsetsListeners() {}

    public static void set(View view, ApplyInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener == null ? null
                : (v, insets) -> listener.onApplyInsets(v, new WindowInsetsState(insets)).impl.compat);
    }
}
