/*
 * A click listener that reads the pro price changes link from string resources and opens it
 * through LinkOpener.
 */
package app.core;

import android.content.Context;

import android.view.View;

import dralalio.launcher.R;

/** Opens the page about the pro price changes (kind 6). */
public final class LearnMoreAction implements View.OnClickListener {
    public final int kind;
    public final PriceChangesTipPresenter presenter;

    public LearnMoreAction(int kind, PriceChangesTipPresenter presenter) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        // The clicked view's context resolves the string and starts the activity, so the link
        // opens from the screen that was tapped.
        Context context = view.getContext();
        LinkOpener.openLink(context, context.getString(R.string.pro_price_changes_link));
    }
}
