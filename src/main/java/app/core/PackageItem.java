/*
 * Adds the provider info and its description to a widget entry. The key, label and hidden flag go
 * to WidgetEntry.
 */
package app.core;

import android.appwidget.AppWidgetProviderInfo;

/** A widget provider shown in the picker. */
public abstract class PackageItem extends WidgetEntry {
    public final AppWidgetProviderInfo providerInfo;
    public final CharSequence description;

    public PackageItem(PackageUserKey key, String label, boolean hidden, AppWidgetProviderInfo providerInfo, CharSequence description) {
        super(key, label, hidden);
        this.providerInfo = providerInfo;
        this.description = description;
    }
}
