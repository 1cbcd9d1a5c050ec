/*
 * A callback asked to hide a view. It returns a boolean.
 */
package app.core;

import android.view.View;

public interface PanelCallback {
    boolean hideView(View view);
}
