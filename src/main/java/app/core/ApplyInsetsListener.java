/*
 * Callback taking a view and its WindowInsetsState and returning a WindowInsetsState.
 */
package app.core;

import android.view.View;

public interface ApplyInsetsListener {
    WindowInsetsState onApplyInsets(View view, WindowInsetsState insets);
}
