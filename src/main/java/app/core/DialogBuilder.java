/*
 * Collects a dialog's title, message, buttons, content view, media and callbacks in fields, and
 * show() turns them into a Material alert dialog wrapped in a LauncherDialog. Most setters are
 * write-once: a second call reaches CoroutineGuard.illegalState. Static helpers that take a mask
 * use it as a bit set, where each set bit swaps one argument for a default. show() builds the
 * dialog body, shows the dialog, and only then binds the buttons. After that it passes the shown
 * LauncherDialog to cancelListener, contentView and showListener, in that order, through
 * DialogCalls.call.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import dralalio.launcher.R;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DialogBuilder {
    public final Context context;
    public final DialogParams dialogParams;
    public final ResourceProvider presenter;

    public boolean hasContent;
    public CharSequence title;
    public CharSequence message;
    public boolean messageIsHtml, cancelable;
    public String dialogTag;

    /**
     * Both are called with the shown LauncherDialog after dialog.show(). A non-null cancelListener
     * also makes show() add an ImageView, stored as shown.iconView, before the listener runs.
     */
    public Function2 cancelListener, contentView;
    /**
     * Zero means no custom content, and setContentView also treats zero as unset, so a layout id
     * of 0 can never be stored.
     */
    public int contentLayoutId;
    public boolean showPositive, showCancel;

    public CharSequence positiveText, positiveHint;
    public String positiveTag;
    public boolean positiveFlag, showPositiveHint, dismissOnPositive;
    public Function3 positiveListener;

    public CharSequence negativeText;
    public String negativeTag;
    public Function3 negativeListener;
    public boolean dismissOnNegative;

    public boolean dismissOnCancel;
    public boolean inputDialog;
    public Function2 closeListener;

    public boolean messageLinkified, messageSelectable, stackButtons, expanded;
    public boolean captureBackPresses = true;
    public Object media;
    public Object showListener;
    public boolean mediaLooping;

    /**
     * Buttons default to closing the dialog on click, and the positive slot defaults to shown,
     * until a caller changes these flags.
     */
    public DialogBuilder(DialogParams dialogParams, Context context, ResourceProvider presenter) {
        this.dialogParams = dialogParams;
        this.context = context;
        this.presenter = presenter;
        this.positiveTag = "button_positive";
        this.negativeTag = "button_negative";
        this.showPositive = true;
        this.dismissOnPositive = true;
        this.dismissOnNegative = true;
        this.dismissOnCancel = true;
    }

    public static void addCancelListener(DialogBuilder builder, Function2 listener) {
        // Passing true for both flags means a resource icon from this listener is tinted in
        // show(), and the cancel flag is set.
        builder.setCancelListener(true, true, listener);
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public static void showInput(DialogBuilder builder, CharSequence title, String prefillText, CharSequence hint,
            int inputMaxLength, int inputType, CharSequence buttonText, InputValidator validator,
            Function3 successListener, Function3 cancelListener, int mask) {
        // Bits 1, 2 and 4 clear the title, prefill text and hint. Bit 0x10 zeroes maxLength, 0x20
        // forces the text input class, 0x80 uses the OK string, and 0x100 and 0x800 drop the
        // validator and cancel callback. For example, mask 0x21 clears the title and sets
        // inputType to 1.
        CharSequence inputTitle = (mask & 1) != 0 ? null : title;
        String inputText = (mask & 2) != 0 ? null : prefillText;
        CharSequence inputHint = (mask & 4) != 0 ? null : hint;
        int maxLength = (mask & 0x10) != 0 ? 0 : inputMaxLength;
        if ((mask & 0x20) != 0) {
            // InputType.TYPE_CLASS_TEXT
            inputType = 1;
        }
        // This bit is inverted: the clear button is added unless bit 0x40 is set.
        boolean addClearButton = (mask & 0x40) == 0;
        CharSequence confirmText = (mask & 0x80) != 0 ? builder.context.getText(R.string.button_okay) : buttonText;
        InputValidator inputValidator = (mask & 0x100) != 0 ? null : validator;
        Function3 callback = (mask & 0x800) != 0 ? null : cancelListener;
        // The low four bits of the input type hold its class
        if ((inputType & 0x0F) != 0) {
            builder.inputDialog = true;
            builder.setContentView(R.layout.dialog_content_text_input,
                    new InputContent(inputType, callback, maxLength, inputValidator, successListener, inputTitle,
                    inputText, inputHint, null, addClearButton, "button_positive"));
            // The confirm button goes into the negative slot but is tagged "button_positive" and
            // does not close the dialog by itself. If a negative button already exists, this is a
            // write-once failure.
            Function3 negativeHandler = new ButtonAction(successListener, null, 19);
            if (builder.negativeText == null) {
                builder.negativeText = confirmText;
                builder.negativeTag = "button_positive";
                builder.negativeListener = negativeHandler;
                builder.dismissOnNegative = false;
                return;
            }
            CoroutineGuard.illegalState("Check failed.");
            return;
        }
        CoroutineGuard.illegalArgument("You need to set the class of the input type, e.g. InputType.TYPE_CLASS_TEXT");
    }

    public static void showEnableDialog(DialogBuilder builder, StateSource source, IconSlot request,
            boolean enabled, Function2 onResult, Function3 statusChange, int mask) {
        // Bit 8 clears the positive flag passed on to showWithBuilderDefault, and bit 0x10 drops
        // onResult.
        boolean markPositive = (mask & 8) == 0;
        Function2 resultListener;
        if ((mask & 0x10) != 0) {
            resultListener = null;
        } else {
            resultListener = onResult;
        }
        builder.hasContent = true;
        // When the source reports the state as granted, an enable/disable pair of buttons replaces
        // the request-driven positive button.
        if (((StateHolder) source).getState().granted) {
            builder.showEnableChoice(enabled, resultListener, statusChange);
            return;
        }
        // Mask 4 has no bit 2, so markPositive reaches showWithBuilder unchanged.
        showWithBuilderDefault(builder, request, markPositive, 4);
        FlagBranchCoroutine handler = new FlagBranchCoroutine(2, enabled, statusChange, resultListener);
        int textRes = enabled ? R.string.button_disable : R.string.button_keep_disabled;
        // Mask 6 sets bits 2 and 4, so the false argument becomes a dismissing button tagged
        // "button_negative".
        setNegative(builder, builder.context.getText(textRes), false, handler, 6);
    }

    public static void markInputDialog(DialogBuilder builder) {
        builder.inputDialog = true;
    }

    public static void markHasContent(DialogBuilder builder) {
        builder.hasContent = true;
    }

    public static void showWithResource(DialogBuilder builder, int textRes, int mask) {
        // With bit 4 set, only the cancel flag is cleared; the positive flag stays true, so the
        // ProgressSpec icon is tinted.
        boolean showCancel = (mask & 4) == 0;
        builder.setCancelListener(true, showCancel, new ProgressSpec(textRes, null, 11, false));
    }

    public static void showLoadingLocationDefault(DialogBuilder builder) {
        builder.showLoadingLocation(new LoadingSpec(3, 4, null));
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public static void setPositive(DialogBuilder builder, CharSequence text, CharSequence hint, boolean flag,
            boolean dismissOnClick, String tag, Function3 listener, int mask) {
        // Bits 2, 4, 0x10, 0x20 and 0x40 reset the hint, flag, dismiss, tag and listener. showHint
        // is not a parameter: it is true unless bit 8 is set. For example, 46 (2+4+8+0x20) clears
        // the hint, flag and showHint and uses the default tag, while dismissOnClick and the
        // listener are kept.
        if ((mask & 2) != 0) {
            hint = null;
        }
        boolean showHint = false;
        if ((mask & 4) != 0) {
            flag = false;
        }
        if ((mask & 8) == 0) {
            showHint = true;
        }
        if ((mask & 0x10) != 0) {
            dismissOnClick = true;
        }
        if ((mask & 0x20) != 0) {
            tag = "button_positive";
        }
        if ((mask & 0x40) != 0) {
            listener = null;
        }
        // The positive button can be defined once; positiveText is the guard, so passing a null
        // text leaves it open to a later call.
        if (builder.positiveText == null) {
            builder.positiveText = text;
            builder.positiveHint = hint;
            builder.positiveFlag = flag;
            builder.showPositiveHint = showHint;
            builder.positiveTag = tag;
            builder.positiveListener = listener;
            builder.dismissOnPositive = dismissOnClick;
            return;
        }
        CoroutineGuard.illegalState("Check failed.");
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public static void setNegative(DialogBuilder builder, CharSequence text, boolean dismissOnClick,
            Function3 listener, int mask) {
        if ((mask & 2) != 0) {
            dismissOnClick = true;
        }
        // The tag is not a parameter. Bit 4 picks "button_negative"; without it the button is
        // tagged "button_do_not_ask_again". Mask 4 keeps the dismiss argument, and mask 6 also
        // forces dismissal.
        String tag = (mask & 4) != 0 ? "button_negative" : "button_do_not_ask_again";
        if ((mask & 8) != 0) {
            listener = null;
        }
        if (builder.negativeText == null) {
            builder.negativeText = text;
            builder.negativeTag = tag;
            builder.negativeListener = listener;
            builder.dismissOnNegative = dismissOnClick;
            return;
        }
        CoroutineGuard.illegalState("Check failed.");
    }

    public static void setDefaultCancelAction(DialogBuilder builder) {
        builder.setCancelAction(null);
    }

    public static void showWithBuilderDefault(DialogBuilder builder, IconSlot request, boolean positiveFlag, int mask) {
        // Bit 2 forces the positive flag to false, whatever the caller passed.
        builder.showWithBuilder(request, (mask & 2) != 0 ? false : positiveFlag);
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public static void setMessage(DialogBuilder builder, CharSequence message, int mask) {
        boolean cancelable = true;
        // The message is parsed as HTML unless bit 2 is set, and the dialog is cancelable unless
        // bit 4 is set. show() only applies cancelable when a message exists.
        boolean isHtml = (mask & 2) == 0;
        if ((mask & 4) != 0) {
            cancelable = false;
        }
        if (builder.message == null) {
            builder.message = message;
            builder.messageIsHtml = isHtml;
            builder.cancelable = cancelable;
            return;
        }
        CoroutineGuard.illegalState("You already set the message; it cannot be set twice.");
    }

    public static void setPresenterTag(DialogBuilder builder, String tag) {
        DialogParams params = builder.dialogParams;
        params.tag = tag;
        params.tagResId = 0;
    }

    public final void setTitle(CharSequence title) {
        if (this.title == null) {
            this.title = title;
            return;
        }
        CoroutineGuard.illegalState("You already set the title; it cannot be set twice.");
    }

    /**
     * When enabled, the labels are keep-enabled and disable; otherwise they are enable and
     * keep-disabled. Through mask 46 the positive button keeps its dismiss=true and handler.
     * Through mask 6 the negative button is forced to dismiss despite the false argument.
     */
    public final void showEnableChoice(boolean enabled, Function2 onEnable, Function3 onDisable) {
        FlagBranchCoroutine enableHandler = new FlagBranchCoroutine(0, enabled, onDisable, onEnable);
        int enableRes = enabled ? R.string.button_keep_enabled : R.string.button_enable;
        Context ctx = this.context;
        setPositive(this, ctx.getText(enableRes), null, false, true, null, enableHandler, 46);
        FlagBranchCoroutine disableHandler = new FlagBranchCoroutine(1, enabled, onDisable, onEnable);
        setNegative(this, ctx.getText(enabled ? R.string.button_disable : R.string.button_keep_disabled),
                false, disableHandler, 6);
    }

    public final void setMessageContent(CharSequence message, String learnMoreUrl) {
        // The built text is message, a space, a "?" placeholder, a narrow no-break space (U+202F),
        // then the link text. For a 10-character message, iconStart is 11, "?" sits at 11, U+202F
        // at 12, and the link starts at 13.
        SpannableStringBuilder text = new SpannableStringBuilder();
        text.append(message);
        text.append(' ');
        Context ctx = this.context;
        Drawable icon = ctx.getDrawable(R.drawable.ic_unthemed_info);
        DrawableSpan iconSpan = new DrawableSpan(icon, 1.2F, 3);
        int iconStart = text.length();
        CharSequence linkText = ctx.getText(R.string.button_learn_more);
        text.append("?").append('\u202f').append(linkText);
        int linkStart = iconStart + 2;
        text.setSpan(new ClickableSpanLink(1, new OpenLinkAction(ctx, learnMoreUrl)), linkStart,
                linkText.length() + linkStart, 17);
        // The info icon is drawn over the "?" placeholder
        text.setSpan(iconSpan, iconStart, iconStart + 1, 17);
        // Mask 4 leaves the HTML flag on but makes the dialog non-cancelable. Because the text is
        // already Spanned, show() skips HTML parsing and keeps these spans.
        setMessage(this, text, 4);
    }

    public final void setDialogClosedListener(Function2 listener) {
        // The listener runs from the dialog's dismiss listener set in show(), so it fires on any
        // dismissal, including button-driven ones.
        if (this.closeListener == null) {
            this.closeListener = listener;
            return;
        }
        CoroutineGuard.illegalState("Another onDialogClosed callback was already registered");
    }

    public final void showLoadingLocation(Function3 onConfirm) {
        setContentView(R.layout.dialog_content_loading_location, new LoadingLocationContent(16, onConfirm));
    }

    public final void setCancelAction(Function3 callback) {
        // Mask 4 keeps dismiss=true and tags the button "button_negative".
        setNegative(this, context.getText(R.string.button_cancel), true, callback, 4);
    }

    public final void showWithBuilder(IconSlot request, boolean positiveFlag) {
        hasContent = true;
        // The request must be a DefaultIconSlot, or this cast throws a ClassCastException.
        RequestResult result = ((DefaultIconSlot) request).createRequest(4, false);
        // Mask 56 (8+0x10+0x20) hides the summary hint, forces dismissal despite the false
        // argument, and uses the default tag. The flag and the ResultCallback are kept.
        setPositive(this, result.text, result.summary, positiveFlag, false, null, new ResultCallback(result, null, 2), 56);
    }

    public final void setContentView(int layout, Function2 content) {
        // The layout id is the write-once guard, and it also tells show() whether to inflate
        // content.
        if (contentLayoutId == 0) {
            contentLayoutId = layout;
            contentView = content;
            return;
        }
        CoroutineGuard.illegalState("Dialog cannot have two content views");
    }

    public final void setCancelListener(boolean showPositive, boolean showCancel, Function2 listener) {
        // A second registration fails even if the flags differ. The null check is on the listener
        // only.
        if (this.cancelListener == null) {
            this.cancelListener = listener;
            this.showPositive = showPositive;
            this.showCancel = showCancel;
            return;
        }
        CoroutineGuard.illegalState("Check failed.");
    }

    public void dismissProgress() {
        // show() reads showProgress once, while building the body, so changing it after show()
        // does not add or remove the spinner.
        dialogParams.showProgress = false;
    }

    public static void showProgress(DialogBuilder builder) {
        builder.dialogParams.showProgress = true;
    }

    public static void stackButtons(DialogBuilder builder) {
        builder.stackButtons = true;
    }

    public static void expand(DialogBuilder builder) {
        builder.expanded = true;
    }

    // Bit 2 of mask drops the looping flag.
    public static void setMedia(DialogBuilder builder, Object media, boolean looping, int mask) {
        // Only an Integer media value is rendered by show(), as a drawable resource. The looping
        // flag survives only when bit 2 is clear and looping is true.
        if (builder.media == null) {
            builder.media = media;
            builder.mediaLooping = (mask & 2) == 0 && looping;
            return;
        }
        CoroutineGuard.illegalState("Check failed.");
    }

    // The pro prompt's Learn more opens the paywall; a Cancel button follows it.
    public static void addProButtons(DialogBuilder builder) {
        // Mask 62 clears the hint, flag and hint display, forces dismissal and uses the default
        // tag. The click handler casts the builder's context to Activity, so this must be built
        // with an Activity context.
        setPositive(builder, builder.context.getText(R.string.button_learn_more), null, false, true, null,
                (Function3) (shown, view, cont) -> Paywall.show((android.app.Activity) builder.context), 62);
        setDefaultCancelAction(builder);
    }

    /** Work started once the dialog is on screen (it gets the shown dialog). */
    public final void onShow(Object task) {
        // The task is called last in show(), after the content and icon callbacks, with the
        // LauncherDialog.
        if (this.showListener == null) {
            this.showListener = task;
            return;
        }
        CoroutineGuard.illegalState("Check failed.");
    }

    /** Runs a dialog body (a function of the builder) on a fresh builder and shows the dialog. */
    public static LauncherDialog present(Context context, Object body) {
        // The builder gets fresh DialogParams and a null presenter. The body fills in the fields
        // before show() reads them.
        DialogBuilder builder = new DialogBuilder(new DialogParams(), context, null);
        DialogCalls.call(body, builder, null);
        return builder.show();
    }

    /** Shows the dialog this builder describes. */
    public final LauncherDialog show() {
        LauncherDialog shown = new LauncherDialog(this);
        MaterialAlertDialogBuilder alert = new MaterialAlertDialogBuilder(this.context);
        if (this.title != null) {
            alert.setTitle(this.title);
        }
        if (this.message != null) {
            // Spanned text is used as is, so spans built by setMessageContent are not lost to HTML
            // parsing.
            alert.setMessage(this.messageIsHtml && !(this.message instanceof Spanned)
                    ? Html.fromHtml(this.message.toString(), Html.FROM_HTML_MODE_COMPACT) : this.message);
        }
        LinearLayout body = new LinearLayout(this.context);
        body.setOrientation(LinearLayout.VERTICAL);
        if (this.cancelListener != null) {
            shown.iconView = new ImageView(this.context);
            body.addView(shown.iconView);
        }
        if (this.media instanceof Integer) {
            ImageView mediaView = new ImageView(this.context);
            mediaView.setImageResource((Integer) this.media);
            body.addView(mediaView);
        }
        if (this.contentLayoutId != 0) {
            shown.customView = LayoutInflater.from(this.context).inflate(this.contentLayoutId, body, false);
            body.addView(shown.customView);
        }
        if (this.dialogParams.showProgress) {
            ProgressBar progress = new ProgressBar(this.context);
            progress.setIndeterminate(true);
            body.addView(progress);
        }
        if (this.showPositiveHint && this.positiveHint != null) {
            TextView hint = new TextView(this.context);
            hint.setText(this.positiveHint);
            body.addView(hint);
        }
        // The custom view is set only when something was added, so plain message dialogs keep the
        // default layout.
        if (body.getChildCount() > 0) {
            alert.setView(body);
        }
        if (this.positiveText != null) {
            // The click listener is null here; the real handlers are attached by bindButton after
            // the dialog is shown.
            alert.setPositiveButton(this.positiveText, null);
        }
        if (this.negativeText != null) {
            alert.setNegativeButton(this.negativeText, null);
        }
        // Without a message the dialog is always cancelable; the cancelable flag only matters once
        // setMessage was called.
        alert.setCancelable(this.message == null || this.cancelable);
        AlertDialog dialog = alert.create();
        shown.dialog = dialog;
        dialog.setOnDismissListener(d -> DialogCalls.call(this.closeListener, shown, null));
        // AlertDialog creates its buttons and window only here, so the layout change and the
        // getButton calls must come after this.
        dialog.show();
        if (this.expanded && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // bindButton replaces the dialog's own click handling, so closing on click depends only on
        // the dismissOn flags.
        bindButton(shown, dialog.getButton(AlertDialog.BUTTON_POSITIVE), this.positiveTag, this.positiveListener, this.dismissOnPositive);
        bindButton(shown, dialog.getButton(AlertDialog.BUTTON_NEGATIVE), this.negativeTag, this.negativeListener, this.dismissOnNegative);
        TextView messageView = dialog.findViewById(android.R.id.message);
        if (messageView != null) {
            // A movement method is needed for ClickableSpan links, such as the learn-more link, to
            // respond to taps.
            if (this.messageLinkified || this.message instanceof Spanned) {
                messageView.setMovementMethod(LinkMovementMethod.getInstance());
            }
            messageView.setTextIsSelectable(this.messageSelectable);
        }
        DialogCalls.call(this.cancelListener, shown, null);
        // Resource icons (showPositive) take the accent colour; app icons keep their own.
        if (shown.iconView != null && this.showPositive) {
            android.util.TypedValue accent = new android.util.TypedValue();
            if (this.context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true)) {
                shown.iconView.setColorFilter(accent.data);
            }
        }
        DialogCalls.call(this.contentView, shown, null);
        DialogCalls.call(this.showListener, shown, null);
        return shown;
    }

    private static void bindButton(LauncherDialog shown, Button button, String tag, Function3 listener, boolean dismiss) {
        // Missing or hidden buttons, such as a slot with no text, are left unbound.
        if (button == null || button.getVisibility() != View.VISIBLE) {
            return;
        }
        button.setTag(tag);
        button.setOnClickListener(v -> {
            // The listener gets the LauncherDialog and the clicked view, and dismissal happens
            // only after it returns.
            DialogCalls.call(listener, shown, v);
            if (dismiss) {
                shown.dismiss();
            }
        });
    }
}
