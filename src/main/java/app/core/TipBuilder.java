/*
 * Turns resource ids into a TipContent through the builder's context; the static build takes its
 * builder as an argument.
 */
package app.core;

import android.content.Context;
import android.view.View;

/** Builds tips from resources. */
public final class TipBuilder {
    public final Context context;

    public TipBuilder(Context context) {
        this.context = context;
    }

    public static TipContent build(TipBuilder builder, TipHost host, int messageRes, CharSequence title, int buttonRes, int iconRes, View.OnClickListener dismissAction, View.OnClickListener buttonAction, int mask) {
        Context context = builder.context;
        // getText keeps any styling in the string resources; the title is passed through as given,
        // and iconRes stays an id.
        return new TipContent(context.getText(messageRes), title, context.getText(buttonRes), iconRes, dismissAction, buttonAction);
    }
}
