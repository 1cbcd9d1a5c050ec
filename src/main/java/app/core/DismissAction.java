/*
 * Click listener that sets the presenter's dismissed flag, then makes a request to the presenter's
 * tip manager for the price-changes tip, passing the presenter. kind is not consulted.
 */
package app.core;

import android.view.View;

/** Dismisses the price-change tip for good (kind 0). */
public final class DismissAction implements View.OnClickListener {
    public final PriceChangesTipPresenter presenter;
    public final int kind;

    public DismissAction(PriceChangesTipPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        this.presenter.dismissedFlag.set(true);
        this.presenter.tipManager.request(TipType.PRICE_CHANGES, this.presenter);
    }
}
