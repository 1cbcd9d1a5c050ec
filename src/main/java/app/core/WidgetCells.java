/*
 * Returns a widget provider's targetCellHeight, the cell height it asks for.
 */
package app.core;

import android.appwidget.AppWidgetProviderInfo;

public final class WidgetCells {
    private WidgetCells() {}

    public static int calculateCellHeight(AppWidgetProviderInfo info) {
        return info.targetCellHeight;
    }
}
