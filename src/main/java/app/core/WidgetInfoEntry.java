/*
 * Wraps an installed widget provider with its position in the provider list, its label, its hidden
 * flag and its description. Entries sort by label first.
 */
package app.core;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.os.Build;

/** An installed widget provider at its index in the provider list; sorts by label. */
public final class WidgetInfoEntry extends PackageItem implements Comparable<WidgetInfoEntry> {
    public final int index;

    public WidgetInfoEntry(int index, AppWidgetProviderInfo info, Context context) {
        super(new PackageUserKey(info.provider.getPackageName(), info.getProfile()),
                info.loadLabel(context.getPackageManager()),
                Build.VERSION.SDK_INT >= 28 && (info.widgetFeatures & AppWidgetProviderInfo.WIDGET_FEATURE_HIDE_FROM_PICKER) != 0,
                info, SdkVersions.V31P ? info.loadDescription(context) : null);
        this.index = index;
    }

    @Override
    public int compareTo(WidgetInfoEntry other) {
        int byLabel = String.CASE_INSENSITIVE_ORDER.compare(String.valueOf(label), String.valueOf(other.label));
        // Equal labels fall back to list position, so two "Clock" entries at indexes 2 and 5 still
        // order 2 first and never compare equal.
        return byLabel != 0 ? byLabel : Integer.compare(index, other.index);
    }
}
