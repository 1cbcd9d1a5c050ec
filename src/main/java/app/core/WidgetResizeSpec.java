package app.core;

import java.util.List;

/** The widget the popup's slider resizes, and its size now. */
public final class WidgetResizeSpec {
    public final WorkspaceWidget widget;
    public final float size;

    public WidgetResizeSpec(WorkspaceWidget widget, float size) {
        this.widget = widget;
        this.size = size;
    }

    /** The first of the popup's widgets placed on the workspace, null when none is. */
    public static WidgetResizeSpec create(BackupSessionManager manager, List widgets, List workspaceItems) {
        for (Object item : workspaceItems) {
            if (item instanceof WorkspaceWidget) {
                WorkspaceWidget widget = (WorkspaceWidget) item;
                return new WidgetResizeSpec(widget, widget.size);
            }
        }
        return null;
    }
}
