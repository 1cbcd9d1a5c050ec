package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** What a dialog button runs when pressed; as a button callback it gets (dialog, button, continuation). */
public interface DialogCallback extends Function3 {
    void onClick();

    @Override
    default Object invoke(Object dialog, Object button, Object continuation) {
        onClick();
        return Unit.INSTANCE;
    }
}
