package dralalio.launcher.backup.widgets;

import app.core.WidgetSpec;

/** A widget to add or restore, by its spec. */
public final class WidgetHolder {
    public final WidgetSpec spec;

    public WidgetHolder(WidgetSpec spec) {
        this.spec = spec;
    }
}
