/*
 * Callback when an app group item expands, given its entry, icon view and location.
 */
package app.core;

import android.widget.ImageView;

public interface ExpandListener {
    void onExpand(AppEntry entry, AppGroupItem item, ImageView expandIcon, ScreenLocation location);
}
