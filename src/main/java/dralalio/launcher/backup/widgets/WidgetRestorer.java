package dralalio.launcher.backup.widgets;

import app.core.WidgetRestoreRequest;
import java.util.ArrayList;
import java.util.function.Consumer;

/** Restores widgets from a backup; requests that cannot be restored can be removed. */
public final class WidgetRestorer {
    public final ArrayList<WidgetRestoreRequest> pending = new ArrayList<>();
    /** Told of each removed request, to drop its widget. */
    public Consumer<WidgetRestoreRequest> onRemoved;

    public final void remove(WidgetRestoreRequest request) {
        this.pending.remove(request);
        if (this.onRemoved != null) {
            this.onRemoved.accept(request);
        }
    }
}
