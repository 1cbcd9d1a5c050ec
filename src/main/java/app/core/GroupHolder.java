/*
 * View holder for an expandable group row. It passes the row view and the expand icon to
 * ExpandableHolder and keeps direct references to the label, title, subtitle and indicator views
 * for binding.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class GroupHolder extends ExpandableHolder {
    public final TextView labelView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final View indicatorView;

    public GroupHolder(View itemView, ImageView expandIcon, TextView labelView, TextView titleView, TextView subtitleView, View indicatorView) {
        super(itemView, expandIcon);
        this.labelView = labelView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.indicatorView = indicatorView;
    }
}
