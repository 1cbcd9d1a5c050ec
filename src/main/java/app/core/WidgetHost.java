package app.core;

import android.appwidget.AppWidgetHost;
import android.content.ComponentName;

/** Binds new widgets of one provider through an AppWidgetHost; equal for the same host id and provider. */
public final class WidgetHost {
    public final AppWidgetHost appWidgetHost;
    public final int hostId;
    public final ComponentName provider;

    public WidgetHost(AppWidgetHost appWidgetHost, int hostId, ComponentName provider) {
        this.appWidgetHost = appWidgetHost;
        this.hostId = hostId;
        this.provider = provider;
    }

    /** A new widget row of the provider with a freshly allocated widget id. */
    public final ItemRequest createItem() {
        return new ItemRequest(this.provider.getPackageName(), this.provider.getClassName(), this.appWidgetHost.allocateAppWidgetId());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WidgetHost && ((WidgetHost) other).hostId == this.hostId && ((WidgetHost) other).provider.equals(this.provider);
    }

    @Override
    public int hashCode() {
        return this.hostId * 31 + this.provider.hashCode();
    }
}
