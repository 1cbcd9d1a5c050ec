/*
 * Coroutine block that asks the presenter's tip manager for the price-change tip, with the
 * presenter as the object that receives the answer.
 */
package app.core;

import kotlin.jvm.functions.Function2;

/** Coroutine block that asks the tip host again for the price-change tip (kind 7). */
public final class RefreshTipBlock implements Function2 {
    public final PriceChangesTipPresenter presenter;
    public final Object completion;
    public final int kind;

    public RefreshTipBlock(PriceChangesTipPresenter presenter, Object completion, int kind) {
        this.presenter = presenter;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Ignores scope and continuation and returns Unit right after making the request, without
        // waiting for any answer.
        this.presenter.tipManager.request(TipType.PRICE_CHANGES, this.presenter);
        return kotlin.Unit.INSTANCE;
    }
}
