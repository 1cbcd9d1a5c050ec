package app.core;

import android.widget.TextView;

/** A search row showing one line of text. */
public final class HintViewHolder extends ItemViewHolder {
    public final TextView label;
    public int kind;

    public HintViewHolder(TextView label) {
        super(label);
        this.label = label;
    }

    /** Kotlin default-argument form of bind(kind, label). */
    public static void bindDefault(HintViewHolder holder, int kind, CharSequence label, int mask) {
        holder.kind = kind;
        holder.label.setText(label);
    }
}
