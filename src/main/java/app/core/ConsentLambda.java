/*
 * Function1 run with a sheet: kind 0 accepts all consents, any other kind refuses them all, and
 * then a LauncherSheet argument is dismissed.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 0 accepts all, kind 1 refuses all, then the sheet closes. */
public final class ConsentLambda implements Function1 {
    public final PrivacyViewModel viewModel;
    public final int kind;

    public ConsentLambda(PrivacyViewModel viewModel, Object continuation, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object sheet) {
        // Only 0 is tested, so any kind other than 0 refuses.
        if (this.kind == 0) {
            this.viewModel.acceptAll();
        } else {
            this.viewModel.refuseAll();
        }
        // Any other argument, or null, leaves the sheet open.
        if (sheet instanceof LauncherSheet) {
            ((LauncherSheet) sheet).dismiss();
        }
        return Unit.INSTANCE;
    }
}
