/*
 * Sets both accepted and analyticsOptIn on the given TermsOptInState, logs the opt-in event, and
 * returns Unit; the sheet argument is ignored.
 */
package app.core;

/** Sheet option: kind 23 accepts the terms with the analytics opt-in. */
public final class OptInAction implements Action {
    public final int kind;
    public final TermsOptInState state;

    public OptInAction(int kind, TermsOptInState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke(Object sheet) {
        this.state.accepted = true;
        this.state.analyticsOptIn = true;
        Analytics.log("terms_migration_analytics_opt_in");
        return kotlin.Unit.INSTANCE;
    }
}
