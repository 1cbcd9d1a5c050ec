package app.core;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class RootInsets {
    private RootInsets() {}

    /** The insets of the window the view is in, null while it is not attached. */
    public static WindowInsetsState of(View view) {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(view);
        return insets != null ? new WindowInsetsState(insets) : null;
    }
}
