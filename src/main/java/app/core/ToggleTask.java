/*
 * Function3 whose invoke casts its second argument to Boolean and hands it to
 * GlanceSettings.setBatteryShown, then returns Unit.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/** Enable-dialog status change. Kind 5: shows or hides the battery in the at-a-glance line. */
public final class ToggleTask implements Function3 {
    public final GlanceSettings settings;
    public final Continuation completion;
    public final int kind;

    public ToggleTask(GlanceSettings settings, Continuation completion, int kind) {
        this.settings = settings;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object enabled, Object continuation) {
        // A second argument that isn't a Boolean throws ClassCastException at this cast.
        this.settings.setBatteryShown((Boolean) enabled);
        return kotlin.Unit.INSTANCE;
    }
}
