/*
 * Holds the terms answers, which stay null until setTermsState is called.
 */
package app.core;

public final class TermsDialogHolder {
    public TermsOptInState termsState;

    public final void setTermsState(TermsOptInState termsState) {
        this.termsState = termsState;
    }
}
