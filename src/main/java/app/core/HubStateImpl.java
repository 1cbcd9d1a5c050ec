package app.core;

import android.appwidget.AppWidgetManager;

/** Widgets through the system's AppWidgetManager (null where the device has none). */
public final class HubStateImpl implements WidgetRepository {
    public final AppWidgetManager appWidgetManager;

    public HubStateImpl(AppWidgetManager appWidgetManager) {
        this.appWidgetManager = appWidgetManager;
    }
}
