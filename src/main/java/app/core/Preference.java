package app.core;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/** A built settings entry: a row, or a group holding rows. */
public final class Preference {
    public final String key;
    public CharSequence title;
    public CharSequence summary;
    public Drawable icon;
    public PreferenceItem item;
    public ClickAction clickAction;
    public boolean visible = true;
    public boolean showHeader = true;
    public final List<Preference> children = new ArrayList<>();

    public Preference(String key) {
        this.key = key;
    }
}
