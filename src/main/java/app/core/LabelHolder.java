/*
 * Fills a pair of TextViews. setText writes the label through String.valueOf, so a null label
 * shows "null", and writes the value text as given.
 */
package app.core;

import android.widget.TextView;

/** A label and its value text. */
public final class LabelHolder {
    public final TextView labelView;
    public final TextView valueView;

    public LabelHolder(TextView labelView, TextView valueView) {
        this.labelView = labelView;
        this.valueView = valueView;
    }

    public final void setText(Object label, CharSequence value) {
        this.labelView.setText(String.valueOf(label));
        this.valueView.setText(value);
    }
}
