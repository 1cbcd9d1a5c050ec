/*
 * Pairs the holder of the terms answers with a dismiss listener; it only stores the two.
 */
package app.core;

/** Accept-on-dismiss for the terms sheet. */
public final class TermsDismissAction {
    public final TermsDialogHolder dialogHolder;
    public final DismissListener dismissListener;

    public TermsDismissAction(TermsDialogHolder dialogHolder, DismissListener dismissListener) {
        this.dialogHolder = dialogHolder;
        this.dismissListener = dismissListener;
    }
}
