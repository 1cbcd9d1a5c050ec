package app.core;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** What a dialog button runs when pressed; as a button callback it gets (dialog, button, continuation). */
public interface DialogCallback extends Function3 {
    void onClick(View button);

    @Override
    default Object invoke(Object dialog, Object button, Object continuation) {
        onClick((View) button);
        return Unit.INSTANCE;
    }
}
