package app.core;

import android.content.Context;

public final class DialogFactory {
    /** Whether the dialog or sheet is still on screen. */
    public static boolean isVisible(Object dialog) {
        if (dialog instanceof LauncherDialog) {
            dialog = ((LauncherDialog) dialog).dialog;
        } else if (dialog instanceof LauncherSheet) {
            dialog = ((LauncherSheet) dialog).dialog;
        }
        return dialog instanceof android.app.Dialog && ((android.app.Dialog) dialog).isShowing();
    }

    public static String closeWith(StringBuilder builder, float value, char close) {
        return builder.append(value).append(close).toString();
    }

    public static int hashInt(int value) {
        return Integer.hashCode(value);
    }

    public static IllegalStateException illegalState(String message) {
        return new IllegalStateException(message);
    }

    /** Adds the long's hash to hash, then multiplies by factor. */
    public static int mixHash(int hash, long value, int factor) {
        return (hash + Long.hashCode(value)) * factor;
    }
    private DialogFactory() {
    }

    /**
     * One step of a hash chain: (result + hash of value) * multiplier.
     */
    public static int hashLong(int result, long value, int multiplier) {
        return (Long.hashCode(value) + result) * multiplier;
    }
    /** Ordinal of an enum value stored as ordinal + 1 (0 stands for null). */
    public static int ordinal(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }

    public static int ordinalOf(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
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
