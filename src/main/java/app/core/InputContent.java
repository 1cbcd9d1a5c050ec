/*
 * Binds the text field of a LauncherDialog that is already shown, run as a two-argument function.
 * It fills the TextInputLayout and its EditText from the stored options, rechecks the text with
 * the validator after each edit, and wires the keyboard Done action to the dialog view tagged
 * confirmTag. It also wires a cancel of the dialog to the cancel listener and returns Unit once
 * binding ends.
 */
package app.core;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import dralalio.launcher.R;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Binds the text-input content (dialog_content_text_input) of a shown dialog. */
public final class InputContent implements Function2 {
    public final int inputType;
    public final Function3 cancelListener;
    /**
     * Zero or less sets no limit: no counter and no length filter.
     */
    public final int maxLength;
    public final InputValidator validator;
    public final Function3 successListener;
    public final CharSequence title;
    /**
     * Null keeps the field empty; otherwise the field is prefilled with the cursor placed at the
     * end.
     */
    public final String text;
    public final CharSequence hint;
    public final Object extra;
    public final boolean addClearButton;
    /**
     * Tag of the dialog view that a Done press clicks; it is looked up in the window's decor view
     * at each press.
     */
    public final String confirmTag;

    public InputContent(int inputType, Function3 cancelListener, int maxLength, InputValidator validator, Function3 successListener,
            CharSequence title, String text, CharSequence hint, Object extra, boolean addClearButton, String confirmTag) {
        this.inputType = inputType;
        this.cancelListener = cancelListener;
        this.maxLength = maxLength;
        this.validator = validator;
        this.successListener = successListener;
        this.title = title;
        this.text = text;
        this.hint = hint;
        this.extra = extra;
        this.addClearButton = addClearButton;
        this.confirmTag = confirmTag;
    }

    @Override
    public Object invoke(Object target, Object continuation) {
        // The target must be a LauncherDialog whose custom view holds edit_text_input_layout; the
        // EditText is searched for inside that layout.
        LauncherDialog dialog = (LauncherDialog) target;
        TextInputLayout layout = dialog.customView.findViewById(R.id.edit_text_input_layout);
        EditText edit = layout.findViewById(R.id.edit_text);
        // The title becomes the layout's floating hint, and the hint becomes placeholder text in
        // the field.
        layout.setHint(this.title);
        layout.setPlaceholderText(this.hint);
        edit.setInputType(this.inputType);
        // Example: maxLength 20 shows a counter against 20, and the LengthFilter cuts off typed or
        // pasted characters past the twentieth.
        if (this.maxLength > 0) {
            layout.setCounterEnabled(true);
            layout.setCounterMaxLength(this.maxLength);
            edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.maxLength)});
        }
        if (this.text != null) {
            edit.setText(this.text);
            // Putting the cursor after the last character means typing appends to the prefilled
            // text.
            edit.setSelection(edit.length());
        }
        if (this.addClearButton) {
            layout.setEndIconMode(TextInputLayout.END_ICON_CLEAR_TEXT);
        }
        if (this.validator != null) {
            // afterTextChanged runs after every edit, so the error shown always follows the
            // current text; a null from validate clears the error.
            edit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    layout.setError(InputContent.this.validator.validate(s));
                }
            });
        }
        edit.setOnEditorActionListener((v, actionId, event) -> {
            // Other editor actions return false, which leaves them to the default handling.
            if (actionId != EditorInfo.IME_ACTION_DONE) {
                return false;
            }
            View confirm = dialog.dialog.getWindow().getDecorView().findViewWithTag(this.confirmTag);
            // True only when the tagged view exists and performClick ran a click listener, which
            // marks the Done action as handled.
            return confirm != null && confirm.performClick();
        });
        if (this.cancelListener != null) {
            // On cancel, DialogCalls gets the listener, the dialog and the EditText, so the
            // listener can read what was typed.
            dialog.dialog.setOnCancelListener(d -> DialogCalls.call(this.cancelListener, dialog, edit));
        }
        // Focus is put in the field once binding is done.
        edit.requestFocus();
        return kotlin.Unit.INSTANCE;
    }
}
