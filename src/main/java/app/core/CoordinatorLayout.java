package app.core;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.core.view.WindowInsetsCompat;

/** Frame that keeps the last window insets and draws a status bar background under a top inset. */
public class CoordinatorLayout extends FrameLayout {
    public WindowInsetsCompat mLastInsets;
    public boolean mDrawStatusBarBackground;

    public CoordinatorLayout(Context context) {
        super(context);
    }
}
