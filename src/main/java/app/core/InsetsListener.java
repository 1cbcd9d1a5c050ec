/*
 * Window insets listener that pads the owner activity's content view by the current system bar
 * insets and then returns the insets unchanged.
 */
package app.core;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import dralalio.launcher.ui.SystemBarsActivity;

/**
 * Window insets listener; kind 8 belongs to SystemBarsActivity's decor view and pads its content
 * by the system bars.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final int kind;
    public final Object owner;

    public InsetsListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // The owner is cast to SystemBarsActivity whatever the kind, so any other owner throws
        // ClassCastException.
        SystemBarsActivity activity = (SystemBarsActivity) this.owner;
        View content = activity.findViewById(android.R.id.content);
        // Example: a 63 px status bar and a 126 px navigation bar give the content view a top
        // padding of 63 and a bottom padding of 126.
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        if (content != null) {
            content.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        }
        // The insets are returned unconsumed, so child views still receive them.
        return insets;
    }
}
