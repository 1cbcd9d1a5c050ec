package app.core;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Dialog content bodies by kind; kind 17 keeps the progress indicator of the content shown. */
public final class ViewBinder implements Function2<Object, Object, Object> {
    public final int kind;

    public ViewBinder(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object continuation) {
        View content = ((LauncherDialog) dialog).customView;
        if (content != null) {
            content.setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
