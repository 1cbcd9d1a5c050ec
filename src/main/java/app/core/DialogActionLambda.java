package app.core;

import dralalio.launcher.backup.widgets.WidgetRestorer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Dialog button bodies: kind 1 hands the item to the dismiss callback, 23 confirms the weather
 * location, 24 removes the widget that could not be restored.
 */
public final class DialogActionLambda implements Function3 {
    public final Object first;
    public final Object second;
    public final int kind;

    public DialogActionLambda(Object first, Object second, Object continuation, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object button, Object continuation) {
        switch (this.kind) {
            case 1:
                ((Function1) this.first).invoke(this.second);
                break;
            case 23:
                ((WeatherController) this.first).confirmLocation((WeatherLocation) this.second);
                break;
            default:
                ((WidgetRestorer) this.first).remove((WidgetRestoreRequest) this.second);
                break;
        }
        return Unit.INSTANCE;
    }
}
