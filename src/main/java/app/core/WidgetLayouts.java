package app.core;

import android.appwidget.AppWidgetProviderInfo;

public final class WidgetLayouts {
    private WidgetLayouts() {}

    /** The layout a provider offers for a live preview (API 31), 0 when none. */
    public static int getLiveLayout(AppWidgetProviderInfo info) {
        return info.previewLayout;
    }
}
