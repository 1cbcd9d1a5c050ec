package app.core;

import android.content.Context;
import android.content.ContextWrapper;

/** The context live widget previews are inflated in. */
public final class WidgetPreviewContext extends ContextWrapper {
    public WidgetPreviewContext(Context base) {
        super(base);
    }
}
