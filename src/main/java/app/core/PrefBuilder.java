package app.core;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Builds one settings entry: key, title, texts, enabled/dirty flags and an optional custom layout with its binder. */
public final class PrefBuilder {
    public final Context context;
    public String key;
    public CharSequence title;
    public CharSequence summary;
    public boolean enabled = true;
    /** Set when the entry's value must be written back when the screen closes. */
    public boolean dirty;
    public final ArrayList<CharSequence> texts = new ArrayList<>();
    public int layoutRes;
    public Function1<? super View, Unit> layoutBinder;

    public PrefBuilder(Context context) {
        this.context = context;
    }

    public final void setTitle(CharSequence title, CharSequence summary) {
        this.title = title;
        this.summary = summary;
    }

    /** The custom layout shown for the entry; binder fills it once inflated. */
    public final void setLayout(int layoutRes, Function1<? super View, Unit> binder) {
        this.layoutRes = layoutRes;
        this.layoutBinder = binder;
    }

    /** mask is the caller's default-argument mask. */
    public static void setKey(int mask, PrefBuilder builder, String key) {
        builder.key = key;
    }

    /** Adds a line of text below the title, bold when emphasized; mask is the caller's default-argument mask. */
    public static void addText(PrefBuilder builder, CharSequence text, boolean emphasized, int mask) {
        if (emphasized) {
            SpannableString bold = new SpannableString(text);
            bold.setSpan(new StyleSpan(Typeface.BOLD), 0, bold.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text = bold;
        }
        builder.texts.add(text);
    }
}
