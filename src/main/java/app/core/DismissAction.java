package app.core;

/** Accept-on-dismiss for the terms sheet. */
public final class DismissAction {
    public final TermsDialogHolder dialogHolder;
    public final DismissListener dismissListener;

    public DismissAction(TermsDialogHolder dialogHolder, DismissListener dismissListener) {
        this.dialogHolder = dialogHolder;
        this.dismissListener = dismissListener;
    }
}
