/*
 * Immutable bundle that TipBuilder fills and TipManager reads when it inflates the home-screen tip
 * view.
 */
package app.core;

import android.view.View;

/** A tip as shown: texts, icon and what its buttons do. */
public final class TipContent {
    public final CharSequence message;
    public final CharSequence title;
    public final CharSequence buttonText;
    /**
     * A drawable resource id, which TipManager passes to ImageView.setImageResource.
     */
    public final int iconRes;
    public final View.OnClickListener dismissAction;
    /**
     * TipManager sets this on the tip's button view, whose text is buttonText.
     */
    public final View.OnClickListener buttonAction;

    public TipContent(CharSequence message, CharSequence title, CharSequence buttonText, int iconRes, View.OnClickListener dismissAction, View.OnClickListener buttonAction) {
        this.message = message;
        this.title = title;
        this.buttonText = buttonText;
        this.iconRes = iconRes;
        this.dismissAction = dismissAction;
        this.buttonAction = buttonAction;
    }
}
