package dralalio.launcher.backup.widgets;

import app.core.WidgetRestoreRequest;
import java.util.ArrayList;

/** Restores widgets from a backup; requests that cannot be restored can be removed. */
public final class WidgetRestorer {
    public final ArrayList<WidgetRestoreRequest> pending = new ArrayList<>();

    public final void remove(WidgetRestoreRequest request) {
        this.pending.remove(request);
    }
}
