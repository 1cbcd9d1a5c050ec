package app.core;

import android.appwidget.AppWidgetHostView;
import android.content.Context;

/** Host view showing a provider's preview layout live in the widget picker. */
public final class LiveWidgetView extends AppWidgetHostView {
    public LiveWidgetView(Context context) {
        super(context);
    }
}
