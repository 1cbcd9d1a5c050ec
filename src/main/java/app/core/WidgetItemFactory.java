package app.core;

import android.appwidget.AppWidgetProviderInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.UserHandle;

/** Makes the row of a widget from its provider info: cells across (span) and down (size), options as extra. */
public final class WidgetItemFactory {
    public final String provider;
    public final String component;
    public final UserHandle user;
    public final Bundle options;

    public WidgetItemFactory(String provider, String component, UserHandle user, Bundle options) {
        this.provider = provider;
        this.component = component;
        this.user = user;
        this.options = options;
    }

    public final ItemRequest build(AppWidgetProviderInfo info, int slot, int widgetId) {
        ItemRequest item = new ItemRequest(this.provider, this.component, widgetId);
        item.slot = slot;
        item.span = SdkVersions.V31P && info.targetCellWidth > 0 ? info.targetCellWidth : cells(info.minWidth);
        item.size = SdkVersions.V31P && info.targetCellHeight > 0 ? info.targetCellHeight : cells(info.minHeight);
        item.extra = this.options != null ? new Bundle(this.options) : new Bundle();
        return item;
    }

    /** Launcher cells for a minimum size in pixels: (dp + 30) / 70, at least one. */
    private static int cells(int px) {
        float dp = px / Resources.getSystem().getDisplayMetrics().density;
        return Math.max(1, (int) ((dp + 30) / 70));
    }
}
