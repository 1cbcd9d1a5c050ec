package app.core;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import dralalio.launcher.R;

import kotlin.jvm.functions.Function3;

/**
 * The confirm button of a text-input dialog: the listener gets the dialog, its input layout and
 * edit text, and the dialog closes only when the listener returns true.
 */
public final class InputConfirmAction implements Function3 {
    public final Function3 listener;

    public InputConfirmAction(Function3 listener) {
        this.listener = listener;
    }

    @Override
    public Object invoke(Object target, Object view, Object continuation) {
        LauncherDialog dialog = (LauncherDialog) target;
        if (dialog.customView == null) {
            CoroutineGuard.illegalState("Required value was null.");
        }
        TextInputLayout layout = dialog.customView.findViewById(R.id.edit_text_input_layout);
        EditText text = layout.findViewById(R.id.edit_text);
        if (Boolean.TRUE.equals(this.listener.invoke(dialog, layout, text))) {
            dialog.dismiss();
        }
        return kotlin.Unit.INSTANCE;
    }
}
