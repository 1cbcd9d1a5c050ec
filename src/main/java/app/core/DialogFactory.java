package app.core;

import android.content.Context;

/** Shared steps of dialog setups. */
public final class DialogFactory {
    private DialogFactory() {
    }

    /** Sets the dialog's title from titleRes and gives the text of messageRes, for setMessage. */
    public static CharSequence getMessage(Context context, int titleRes, DialogBuilder dialog, int messageRes) {
        dialog.setTitle(context.getText(titleRes));
        return context.getText(messageRes);
    }

    /** Sets the dialog's message from messageRes (with setMessage's mask) and gives the button text. */
    public static CharSequence getMessageWithButton(Context context, int messageRes, DialogBuilder dialog, int mask, int buttonRes) {
        DialogBuilder.setMessage(dialog, context.getText(messageRes), mask);
        return context.getText(buttonRes);
    }

    /** Registers the definition in the module as one shared instance and gives its factory. */
    public static ObservableCallback createObservable(ServiceLocator locator, Observable module) {
        ObservableCallback factory = new ObservableCallback(locator, 1);
        module.register(factory);
        return factory;
    }

    /** The handle of a definition registered in module, to apply options to. */
    public static ObservableAction wrap(Observable module, ObservableCallback factory, Object options) {
        return new ObservableAction(module, factory);
    }
}
